/*
 * Immutable pair of counts read from JSON, with the mails key mapped to emailCount and the views
 * key mapped to viewsCount.
 */
package cl.evveria.user.account.data.datasource.remote.model;

import com.google.gson.annotations.SerializedName;

public final class StatisticApiModel {
  @SerializedName("mails")
  private final int emailCount;
  @SerializedName("views")
  private final int viewsCount;

  public StatisticApiModel(int emailCount, int viewsCount) {
    this.emailCount = emailCount;
    this.viewsCount = viewsCount;
  }

  public final int getEmailCount() {
    return emailCount;
  }

  public final int getViewsCount() {
    return viewsCount;
  }

  /**
   * Compares both counts, so equal instances always produce equal hash codes below.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StatisticApiModel)) return false;

    StatisticApiModel that = (StatisticApiModel) o;
    if (emailCount != that.emailCount) return false;
    return viewsCount == that.viewsCount;
  }

  @Override
  public int hashCode() {
    // Uses the same fold with multiplier 31 in field order, so emailCount=2 and viewsCount=5 give
    // 31*2+5 = 67.
    int result = emailCount;
    result = 31 * result + viewsCount;
    return result;
  }

  @Override
  public String toString() {
    return "StatisticApiModel(emailCount=" + emailCount + ", viewsCount=" + viewsCount + ")";
  }
}
