/*
 * Immutable holder for ad counts per status, read from JSON by Gson through the SerializedName
 * keys, with value equality over all five counts.
 */
package cl.evveria.user.account.data.datasource.remote.model;

import com.google.gson.annotations.SerializedName;

public final class AdCountsApiModel {
  @SerializedName("active")
  private final int active;
  @SerializedName("all")
  private final int all;
  @SerializedName("inactive")
  private final int inactive;
  @SerializedName("pending_review")
  private final int pendingReview;
  @SerializedName("unpaid")
  private final int unpaid;

  /**
   * Gson does not call this constructor when deserializing; it sets the final fields reflectively,
   * so a JSON key that is absent leaves that count at 0.
   */
  public AdCountsApiModel(
      int active, int all, int inactive, int pendingReview, int unpaid) {
    this.active = active;
    this.all = all;
    this.inactive = inactive;
    this.pendingReview = pendingReview;
    this.unpaid = unpaid;
  }

  public final int getActive() {
    return this.active;
  }

  public final int getAll() {
    return this.all;
  }

  public final int getInactive() {
    return this.inactive;
  }

  public final int getPendingReview() {
    return this.pendingReview;
  }

  public final int getUnpaid() {
    return this.unpaid;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AdCountsApiModel)) return false;

    AdCountsApiModel that = (AdCountsApiModel) o;
    if (this.active != that.active) return false;
    if (this.all != that.all) return false;
    if (this.inactive != that.inactive) return false;
    if (this.pendingReview != that.pendingReview) return false;
    return this.unpaid == that.unpaid;
  }

  /**
   * Folds the counts in field order with multiplier 31 and wraps on int overflow; for active=1,
   * all=2 and the rest 0 it gives 983103, and it uses the same fields as equals.
   */
  public int hashCode() {
    int result = active;
    result = 31 * result + all;
    result = 31 * result + inactive;
    result = 31 * result + pendingReview;
    result = 31 * result + unpaid;
    return result;
  }

  public String toString() {
    return "AdCountsApiModel(active=" + active + ", all=" + all + 
        ", inactive=" + inactive + ", pendingReview=" + pendingReview + 
        ", unpaid=" + unpaid + ")";
  }
}
