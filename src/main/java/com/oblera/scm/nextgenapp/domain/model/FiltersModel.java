/*
 * Describes one search filter as a Parcelable value, built through the public constructor, the
 * setters or the nested Builder, and passed between Android components by writing its fields to a
 * Parcel and reading them back in the same order. On the reading side, type, format and
 * presentation are checked against fixed sets, and an unknown value throws
 * IllegalArgumentException; the Builder and setters accept anything. The value list and the
 * database values object travel as nested parcel entries, each read with its own class loader.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FiltersModel implements Parcelable {

  private String                    label;
  private String                    paramKey;
  private String                    locationKey;
  private boolean                   required;
  /**
   * Accepted from a parcel only in the range 0 to 5; any other int makes the parcel constructor
   * throw.
   */
  private int                       type;
  /**
   * Read back from a parcel only as integer, string or advice, compared case-sensitively.
   */
  private String                    format;
  /**
   * Read back from a parcel only as advice, radio, slider, submenu or text.
   */
  private String                    presentation;
  private List<FilterValuesListModel> valueList;
  private FilterValuesDatabaseModel valuesDatabase;

  public FiltersModel() {
  }

  public FiltersModel(String label, String paramKey, String locationKey, boolean required,
      int type, String format, String presentation,
      List<FilterValuesListModel> valueList, FilterValuesDatabaseModel valuesDatabase) {
    this.label = label;
    this.paramKey = paramKey;
    this.locationKey = locationKey;
    this.required = required;
    this.type = type;
    this.format = format;
    this.presentation = presentation;
    this.valueList = valueList;
    this.valuesDatabase = valuesDatabase;
  }

  /**
   * Used only by Builder.build. It copies each builder field through the public setters, so any
   * builder field left unset arrives as null, false or 0, and no value is checked here.
   */
  private FiltersModel(Builder builder) {
    setLabel(builder.label);
    setParamKey(builder.paramKey);
    setLocationKey(builder.locationKey);
    setRequired(builder.required);
    setType(builder.type);
    setFormat(builder.format);
    setPresentation(builder.presentation);
    setValueList(builder.valueList);
    setValuesDatabase(builder.valuesDatabase);
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getParamKey() {
    return paramKey;
  }

  public void setParamKey(String paramKey) {
    this.paramKey = paramKey;
  }

  public String getLocationKey() {
    return locationKey;
  }

  public void setLocationKey(String locationKey) {
    this.locationKey = locationKey;
  }

  public boolean isRequired() {
    return required;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public String getPresentation() {
    return presentation;
  }

  public void setPresentation(String presentation) {
    this.presentation = presentation;
  }

  public List<FilterValuesListModel> getValueList() {
    return valueList;
  }

  public void setValueList(List<FilterValuesListModel> valueList) {
    this.valueList = valueList;
  }

  public FilterValuesDatabaseModel getValuesDatabase() {
    return valuesDatabase;
  }

  public void setValuesDatabase(FilterValuesDatabaseModel valuesDatabase) {
    this.valuesDatabase = valuesDatabase;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This write order is the read order of the parcel constructor, so adding, removing or
   * reordering a field on one side without the other shifts every later read. required is stored
   * as one byte, 1 for true and 0 for false.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(label);
    dest.writeString(paramKey);
    dest.writeString(locationKey);
    dest.writeByte((byte) (required ? 1 : 0));
    dest.writeInt(type);
    dest.writeString(format);
    dest.writeString(presentation);
    dest.writeList(valueList);
    dest.writeParcelable(valuesDatabase, flags);
  }

  /**
   * Reads fields in the order writeToParcel wrote them and passes type, format and presentation
   * through the define methods. A parcel holding, for example, type 6 or format "Integer"
   * therefore throws IllegalArgumentException instead of building a model. A null format or
   * presentation reaches a String switch and throws NullPointerException.
   */
  protected FiltersModel(Parcel in) {
    label = in.readString();
    paramKey = in.readString();
    locationKey = in.readString();
    // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
    required = in.readByte() != 0;
    int readType = in.readInt();
    type = defineType(readType);
    String readFormat = in.readString();
    format = defineFormat(readFormat);
    String readPresentation = in.readString();
    presentation = definePresentationin(readPresentation);
    // The class loader lets the elements written by writeList be recreated as
    // FilterValuesListModel objects.
    valueList = in.readArrayList(FilterValuesListModel.class.getClassLoader());
    valuesDatabase = in.readParcelable(FilterValuesDatabaseModel.class.getClassLoader());
  }

  /**
   * Returns its input unchanged when it is one of the five accepted presentation names and throws
   * otherwise; "slider" returns "slider", while "Slider" throws.
   */
  private String definePresentationin(String  readPresentation) {
    switch (readPresentation) {
      case "advice":
        return "advice";

      case "radio":
        return "radio";

      case "slider":
        return "slider";

      case "submenu":
        return "submenu";

      case "text":
        return "text";

      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Same identity check for format: "integer" returns "integer", while "int" or "Integer" falls to
   * the default branch and throws.
   */
  private String defineFormat(String fromDataIntent) {
    switch (fromDataIntent) {
      case "integer":
        return "integer";

      case "string":
        return "string";

      case "advice":
        return "advice";

      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Identity check over 0 to 5: type 3 returns 3, while -1 or 6 falls out of the switch to the
   * throw below.
   */
  private int defineType(int type) {
    switch (type) {
      case 0:
        return 0;
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      case 4:
        return 4;
      case 5:
        return 5;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Android looks up this public static field by name to recreate FiltersModel instances and
   * arrays from a parcel.
   */
  public static final Creator<FiltersModel> CREATOR = new Creator<FiltersModel>() {
    @Override
    public FiltersModel createFromParcel(Parcel in) {
      return new FiltersModel(in);
    }

    @Override
    public FiltersModel[] newArray(int size) {
      return new FiltersModel[size];
    }
  };

  /**
   * Lists every field; valueList and valuesDatabase are rendered by their own toString.
   */
  @Override public String toString() {
    return "FiltersModel{"
        + "label='"
        + label
        + '\''
        + ", paramKey='"
        + paramKey
        + '\''
        + ", locationKey='"
        + locationKey
        + '\''
        + ", required="
        + required
        + ", type="
        + type
        + ", format='"
        + format
        + '\''
        + ", presentation='"
        + presentation
        + '\''
        + ", valueList="
        + valueList
        + ", valuesDatabase="
        + valuesDatabase
        + '}';
  }

  /**
   * Collects values through chained calls that each return this builder, and build turns them into
   * a model. The builder can be reused after build, and the list passed to valueList is shared by
   * reference with every model built from it rather than copied.
   */
  public static final class Builder {

    private String                    label;
    private String                    paramKey;
    private String                    locationKey;
    private boolean                   required;
    private int                       type;
    private String                    format;
    private String                    presentation;
    private List<FilterValuesListModel> valueList;
    private FilterValuesDatabaseModel valuesDatabase;

    public Builder label(String val) {
      label = val;
      return this;
    }

    public Builder paramKey(String val) {
      paramKey = val;
      return this;
    }

    public Builder locationKey(String val) {
      locationKey = val;
      return this;
    }

    public Builder required(boolean val) {
      required = val;
      return this;
    }

    public Builder type(int val) {
      type = val;
      return this;
    }

    public Builder format(String val) {
      format = val;
      return this;
    }

    public Builder presentation(String val) {
      presentation = val;
      return this;
    }

    public Builder valueList(List<FilterValuesListModel> val) {
      valueList = val;
      return this;
    }

    public Builder valuesDatabase(FilterValuesDatabaseModel val) {
      valuesDatabase = val;
      return this;
    }

    public FiltersModel build() {
      return new FiltersModel(this);
    }
  }
}
