/*
 * Holds the filter-parameter entries of a response, one field per fixed JSON key, so that Jackson
 * can fill it from JSON and Android can pass it between components as a Parcelable. Jackson builds
 * it through the public no-argument constructor and then fills each private field from the key
 * named in that field's @JsonProperty annotation. A field whose key is absent stays null. Every
 * field is a NewFilterParamMapEntity, so the parcel form is just the 64 fields written one after
 * another by writeToParcel and read back in the same sequence by the Parcel constructor, which
 * CREATOR calls. The read sequence and the write sequence must stay aligned field by field, while
 * the getters and setters only read and replace the stored references.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Implementing Parcelable requires writeToParcel, describeContents and a public static CREATOR,
 * and all three appear below. Adding, removing or reordering a field therefore means touching the
 * field list, its accessor pair, the Parcel constructor and writeToParcel together.
 */
public class NewFilterResponseParamMapEntity implements Parcelable{
    /**
     * Each field pairs a Java name with the JSON key in its annotation. The annotation, not the
     * field name, decides which key Jackson reads and writes. A field can be renamed without
     * changing what the response must contain, as long as its annotation string is kept.
     */
    @JsonProperty("bathrooms")
    private NewFilterParamMapEntity bathrooms;

    @JsonProperty("built_year")
    private NewFilterParamMapEntity built_year;

    /**
     * The four car-prefixed fields are independent entries. Nothing in this class links one to
     * another or checks that their contents agree, so any such rule must live in the code that
     * reads them.
     */
    @JsonProperty("carbrand")
    private NewFilterParamMapEntity carbrand;

    @JsonProperty("carmodel")
    private NewFilterParamMapEntity carmodel;

    @JsonProperty("cartype")
    private NewFilterParamMapEntity cartype;

    @JsonProperty("carversion")
    private NewFilterParamMapEntity carversion;

    @JsonProperty("communes")
    private NewFilterParamMapEntity communes;

    @JsonProperty("company_ad")
    private NewFilterParamMapEntity company_ad;

    @JsonProperty("condition")
    private NewFilterParamMapEntity condition;

    @JsonProperty("condominio")
    private NewFilterParamMapEntity condominio;

    @JsonProperty("contract_type")
    private NewFilterParamMapEntity contract_type;

    @JsonProperty("cubiccms")
    private NewFilterParamMapEntity cubiccms;

    /**
     * The three estate_type fields differ only by the numeric suffix of their key, and each suffix
     * is matched literally. A response using any other suffix has no field here to receive that
     * value.
     */
    @JsonProperty("estate_type_1220")
    private NewFilterParamMapEntity estate_type_1220;

    @JsonProperty("estate_type_1240")
    private NewFilterParamMapEntity estate_type_1240;

    @JsonProperty("estate_type_1260")
    private NewFilterParamMapEntity estate_type_1260;

    @JsonProperty("footwear_gender")
    private NewFilterParamMapEntity footwear_gender;

    /**
     * Five separate fields stand for the keys footwear_size_4080_1 through footwear_size_4080_5.
     * No collection backs them, so a key with a sixth suffix would have no field to land in, and
     * adding one means adding a field, an accessor pair, a read and a write.
     */
    @JsonProperty("footwear_size_4080_1")
    private NewFilterParamMapEntity footwear_size_4080_1;

    @JsonProperty("footwear_size_4080_2")
    private NewFilterParamMapEntity footwear_size_4080_2;

    @JsonProperty("footwear_size_4080_3")
    private NewFilterParamMapEntity footwear_size_4080_3;

    @JsonProperty("footwear_size_4080_4")
    private NewFilterParamMapEntity footwear_size_4080_4;

    @JsonProperty("footwear_size_4080_5")
    private NewFilterParamMapEntity footwear_size_4080_5;

    @JsonProperty("footwear_type")
    private NewFilterParamMapEntity footwear_type;

    @JsonProperty("fuel")
    private NewFilterParamMapEntity fuel;

    @JsonProperty("garage_spaces")
    private NewFilterParamMapEntity garage_spaces;

    @JsonProperty("gearbox")
    private NewFilterParamMapEntity gearbox;

    @JsonProperty("gender")
    private NewFilterParamMapEntity gender;

    @JsonProperty("internal_memory")
    private NewFilterParamMapEntity internal_memory;

    @JsonProperty("irrig_hect")
    private NewFilterParamMapEntity irrig_hect;

    @JsonProperty("job_category")
    private NewFilterParamMapEntity job_category;

    @JsonProperty("jobs_advice")
    private NewFilterParamMapEntity jobs_advice;

    @JsonProperty("mileage")
    private NewFilterParamMapEntity mileage;

    @JsonProperty("new_realestate")
    private NewFilterParamMapEntity new_realestate;

    @JsonProperty("plates")
    private NewFilterParamMapEntity plates;

    @JsonProperty("plates_advice")
    private NewFilterParamMapEntity plates_advice;

    /**
     * pricelist_0 to pricelist_3 keep the lowercase key spelling in their Java names. The fields
     * for keys 4 to 9 are named priceList_ in Java and in their accessors. In the JSON all ten
     * keys are lowercase, because the annotations fix them.
     */
    @JsonProperty("pricelist_0")
    private NewFilterParamMapEntity pricelist_0;

    @JsonProperty("pricelist_1")
    private NewFilterParamMapEntity pricelist_1;

    @JsonProperty("pricelist_2")
    private NewFilterParamMapEntity pricelist_2;

    @JsonProperty("pricelist_3")
    private NewFilterParamMapEntity pricelist_3;

    /**
     * Although the Java name here is priceList_4, Jackson matches the response key pricelist_4
     * written in the annotation, the same pattern as the five fields that follow.
     */
    @JsonProperty("pricelist_4")
    private NewFilterParamMapEntity priceList_4;

    @JsonProperty("pricelist_5")
    private NewFilterParamMapEntity priceList_5;

    @JsonProperty("pricelist_6")
    private NewFilterParamMapEntity priceList_6;

    @JsonProperty("pricelist_7")
    private NewFilterParamMapEntity priceList_7;

    @JsonProperty("pricelist_8")
    private NewFilterParamMapEntity priceList_8;

    @JsonProperty("pricelist_9")
    private NewFilterParamMapEntity priceList_9;

    /**
     * price_text, price_text_rent and price_text_temp_rent are three separate keys, each mapped on
     * its own. A response can carry any subset of them, and the missing ones stay null.
     */
    @JsonProperty("price_text")
    private NewFilterParamMapEntity price_text;

    @JsonProperty("price_text_rent")
    private NewFilterParamMapEntity price_text_rent;

    @JsonProperty("price_text_temp_rent")
    private NewFilterParamMapEntity price_text_temp_rent;

    @JsonProperty("regdate")
    private NewFilterParamMapEntity regdate;

    @JsonProperty("rooms")
    private NewFilterParamMapEntity rooms;

    @JsonProperty("salary_text")
    private NewFilterParamMapEntity salary_text;

    @JsonProperty("service_type")
    private NewFilterParamMapEntity service_type;

    /**
     * Only the suffixes 1, 2, 8 and 9 have fields for the services_1260 keys. A key with any other
     * suffix is not captured by this class.
     */
    @JsonProperty("services_1260_1")
    private NewFilterParamMapEntity services_1260_1;

    @JsonProperty("services_1260_2")
    private NewFilterParamMapEntity services_1260_2;

    @JsonProperty("services_1260_8")
    private NewFilterParamMapEntity services_1260_8;

    @JsonProperty("services_1260_9")
    private NewFilterParamMapEntity services_1260_9;

    @JsonProperty("size_0")
    private NewFilterParamMapEntity size_0;

    @JsonProperty("size_1")
    private NewFilterParamMapEntity size_1;

    @JsonProperty("size_2")
    private NewFilterParamMapEntity size_2;

    /**
     * sorting has the same NewFilterParamMapEntity type as every other entry, and nothing in this
     * class handles it differently from the rest.
     */
    @JsonProperty("sorting")
    private NewFilterParamMapEntity sorting;

    @JsonProperty("type_ask")
    private NewFilterParamMapEntity type_ask;

    /**
     * type_ask and type_sk are distinct keys with distinct fields, and neither getter falls back
     * to the other when its own field is null.
     */
    @JsonProperty("type_sk")
    private NewFilterParamMapEntity type_sk;

    @JsonProperty("util_size_0")
    private NewFilterParamMapEntity util_size_0;

    @JsonProperty("util_size_1")
    private NewFilterParamMapEntity util_size_1;

    /**
     * working_day is the last declared field, and it is also last in both the read sequence and
     * the write sequence. Declaration order itself does not matter to parceling; only the relative
     * position in the constructor and in writeToParcel must agree.
     */
    @JsonProperty("working_day")
    private NewFilterParamMapEntity working_day;


    /**
     * Jackson's default bean deserialization needs a no-argument constructor, because the only
     * other constructor takes a Parcel. This one assigns nothing, so every field starts null until
     * the mapper or a setter fills it.
     */
    public NewFilterResponseParamMapEntity()
    {

    }

    /**
     * Returns the stored reference, not a copy, so whoever holds the result shares the same object
     * with this instance. The result is null when the response had no bathrooms key and no setter
     * has run since.
     */
    public NewFilterParamMapEntity getBathrooms() {
        return bathrooms;
    }

    /**
     * Stores the argument as given, with no null check. A null stored here is later written to a
     * parcel as a null entry and comes back as null in the rebuilt copy.
     */
    public void setBathrooms(NewFilterParamMapEntity bathrooms) {
        this.bathrooms = bathrooms;
    }

    public NewFilterParamMapEntity getBuilt_year() {
        return built_year;
    }

    public void setBuilt_year(NewFilterParamMapEntity built_year) {
        this.built_year = built_year;
    }

    public NewFilterParamMapEntity getCarbrand() {
        return carbrand;
    }

    public void setCarbrand(NewFilterParamMapEntity carbrand) {
        this.carbrand = carbrand;
    }

    public NewFilterParamMapEntity getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(NewFilterParamMapEntity carmodel) {
        this.carmodel = carmodel;
    }

    public NewFilterParamMapEntity getCartype() {
        return cartype;
    }

    public void setCartype(NewFilterParamMapEntity cartype) {
        this.cartype = cartype;
    }

    public NewFilterParamMapEntity getCarversion() {
        return carversion;
    }

    public void setCarversion(NewFilterParamMapEntity carversion) {
        this.carversion = carversion;
    }

    public NewFilterParamMapEntity getCommunes() {
        return communes;
    }

    public void setCommunes(NewFilterParamMapEntity communes) {
        this.communes = communes;
    }

    public NewFilterParamMapEntity getCompany_ad() {
        return company_ad;
    }

    public void setCompany_ad(NewFilterParamMapEntity company_ad) {
        this.company_ad = company_ad;
    }

    public NewFilterParamMapEntity getCondition() {
        return condition;
    }

    public void setCondition(NewFilterParamMapEntity condition) {
        this.condition = condition;
    }

    public NewFilterParamMapEntity getCondominio() {
        return condominio;
    }

    public void setCondominio(NewFilterParamMapEntity condominio) {
        this.condominio = condominio;
    }

    public NewFilterParamMapEntity getContract_type() {
        return contract_type;
    }

    public void setContract_type(NewFilterParamMapEntity contract_type) {
        this.contract_type = contract_type;
    }

    public NewFilterParamMapEntity getCubiccms() {
        return cubiccms;
    }

    public void setCubiccms(NewFilterParamMapEntity cubiccms) {
        this.cubiccms = cubiccms;
    }

    /**
     * The estate_type accessors carry the key's numeric suffix in their names, so callers choose
     * the variant by method name rather than by passing a number.
     */
    public NewFilterParamMapEntity getEstate_type_1220() {
        return estate_type_1220;
    }

    public void setEstate_type_1220(NewFilterParamMapEntity estate_type_1220) {
        this.estate_type_1220 = estate_type_1220;
    }

    public NewFilterParamMapEntity getEstate_type_1240() {
        return estate_type_1240;
    }

    public void setEstate_type_1240(NewFilterParamMapEntity estate_type_1240) {
        this.estate_type_1240 = estate_type_1240;
    }

    public NewFilterParamMapEntity getEstate_type_1260() {
        return estate_type_1260;
    }

    public void setEstate_type_1260(NewFilterParamMapEntity estate_type_1260) {
        this.estate_type_1260 = estate_type_1260;
    }

    public NewFilterParamMapEntity getFootwear_gender() {
        return footwear_gender;
    }

    public void setFootwear_gender(NewFilterParamMapEntity footwear_gender) {
        this.footwear_gender = footwear_gender;
    }

    public NewFilterParamMapEntity getFootwear_size_4080_1() {
        return footwear_size_4080_1;
    }

    public void setFootwear_size_4080_1(NewFilterParamMapEntity footwear_size_4080_1) {
        this.footwear_size_4080_1 = footwear_size_4080_1;
    }

    public NewFilterParamMapEntity getFootwear_size_4080_2() {
        return footwear_size_4080_2;
    }

    public void setFootwear_size_4080_2(NewFilterParamMapEntity footwear_size_4080_2) {
        this.footwear_size_4080_2 = footwear_size_4080_2;
    }

    public NewFilterParamMapEntity getFootwear_size_4080_3() {
        return footwear_size_4080_3;
    }

    public void setFootwear_size_4080_3(NewFilterParamMapEntity footwear_size_4080_3) {
        this.footwear_size_4080_3 = footwear_size_4080_3;
    }

    public NewFilterParamMapEntity getFootwear_size_4080_4() {
        return footwear_size_4080_4;
    }

    public void setFootwear_size_4080_4(NewFilterParamMapEntity footwear_size_4080_4) {
        this.footwear_size_4080_4 = footwear_size_4080_4;
    }

    public NewFilterParamMapEntity getFootwear_size_4080_5() {
        return footwear_size_4080_5;
    }

    public void setFootwear_size_4080_5(NewFilterParamMapEntity footwear_size_4080_5) {
        this.footwear_size_4080_5 = footwear_size_4080_5;
    }

    public NewFilterParamMapEntity getFootwear_type() {
        return footwear_type;
    }

    public void setFootwear_type(NewFilterParamMapEntity footwear_type) {
        this.footwear_type = footwear_type;
    }

    public NewFilterParamMapEntity getFuel() {
        return fuel;
    }

    public void setFuel(NewFilterParamMapEntity fuel) {
        this.fuel = fuel;
    }

    public NewFilterParamMapEntity getGarage_spaces() {
        return garage_spaces;
    }

    public void setGarage_spaces(NewFilterParamMapEntity garage_spaces) {
        this.garage_spaces = garage_spaces;
    }

    public NewFilterParamMapEntity getGearbox() {
        return gearbox;
    }

    public void setGearbox(NewFilterParamMapEntity gearbox) {
        this.gearbox = gearbox;
    }

    public NewFilterParamMapEntity getGender() {
        return gender;
    }

    public void setGender(NewFilterParamMapEntity gender) {
        this.gender = gender;
    }

    public NewFilterParamMapEntity getInternal_memory() {
        return internal_memory;
    }

    public void setInternal_memory(NewFilterParamMapEntity internal_memory) {
        this.internal_memory = internal_memory;
    }

    public NewFilterParamMapEntity getIrrig_hect() {
        return irrig_hect;
    }

    public void setIrrig_hect(NewFilterParamMapEntity irrig_hect) {
        this.irrig_hect = irrig_hect;
    }

    public NewFilterParamMapEntity getJob_category() {
        return job_category;
    }

    public void setJob_category(NewFilterParamMapEntity job_category) {
        this.job_category = job_category;
    }

    public NewFilterParamMapEntity getJobs_advice() {
        return jobs_advice;
    }

    public void setJobs_advice(NewFilterParamMapEntity jobs_advice) {
        this.jobs_advice = jobs_advice;
    }

    public NewFilterParamMapEntity getMileage() {
        return mileage;
    }

    public void setMileage(NewFilterParamMapEntity mileage) {
        this.mileage = mileage;
    }

    public NewFilterParamMapEntity getNew_realestate() {
        return new_realestate;
    }

    public void setNew_realestate(NewFilterParamMapEntity new_realestate) {
        this.new_realestate = new_realestate;
    }

    public NewFilterParamMapEntity getPlates() {
        return plates;
    }

    public void setPlates(NewFilterParamMapEntity plates) {
        this.plates = plates;
    }

    public NewFilterParamMapEntity getPlates_advice() {
        return plates_advice;
    }

    public void setPlates_advice(NewFilterParamMapEntity plates_advice) {
        this.plates_advice = plates_advice;
    }

    /**
     * Accessor names follow the Java field, so callers use getPricelist_0 to getPricelist_3 but
     * getPriceList_4 to getPriceList_9, even though all ten JSON keys are lowercase.
     */
    public NewFilterParamMapEntity getPricelist_0() {
        return pricelist_0;
    }

    public void setPricelist_0(NewFilterParamMapEntity pricelist_0) {
        this.pricelist_0 = pricelist_0;
    }

    public NewFilterParamMapEntity getPricelist_1() {
        return pricelist_1;
    }

    public void setPricelist_1(NewFilterParamMapEntity pricelist_1) {
        this.pricelist_1 = pricelist_1;
    }

    public NewFilterParamMapEntity getPricelist_2() {
        return pricelist_2;
    }

    public void setPricelist_2(NewFilterParamMapEntity pricelist_2) {
        this.pricelist_2 = pricelist_2;
    }

    public NewFilterParamMapEntity getPricelist_3() {
        return pricelist_3;
    }

    public void setPricelist_3(NewFilterParamMapEntity pricelist_3) {
        this.pricelist_3 = pricelist_3;
    }

    /**
     * The first accessor using the priceList_ spelling. A caller looking for getPricelist_4 will
     * not find it, because the method name follows the Java field.
     */
    public NewFilterParamMapEntity getPriceList_4() {
        return priceList_4;
    }

    public void setPriceList_4(NewFilterParamMapEntity priceList_4) {
        this.priceList_4 = priceList_4;
    }

    public NewFilterParamMapEntity getPriceList_5() {
        return priceList_5;
    }

    public void setPriceList_5(NewFilterParamMapEntity priceList_5) {
        this.priceList_5 = priceList_5;
    }

    public NewFilterParamMapEntity getPriceList_6() {
        return priceList_6;
    }

    public void setPriceList_6(NewFilterParamMapEntity priceList_6) {
        this.priceList_6 = priceList_6;
    }

    public NewFilterParamMapEntity getPriceList_7() {
        return priceList_7;
    }

    public void setPriceList_7(NewFilterParamMapEntity priceList_7) {
        this.priceList_7 = priceList_7;
    }

    public NewFilterParamMapEntity getPriceList_8() {
        return priceList_8;
    }

    public void setPriceList_8(NewFilterParamMapEntity priceList_8) {
        this.priceList_8 = priceList_8;
    }

    public NewFilterParamMapEntity getPriceList_9() {
        return priceList_9;
    }

    public void setPriceList_9(NewFilterParamMapEntity priceList_9) {
        this.priceList_9 = priceList_9;
    }

    public NewFilterParamMapEntity getPrice_text() {
        return price_text;
    }

    public void setPrice_text(NewFilterParamMapEntity price_text) {
        this.price_text = price_text;
    }

    public NewFilterParamMapEntity getPrice_text_rent() {
        return price_text_rent;
    }

    public void setPrice_text_rent(NewFilterParamMapEntity price_text_rent) {
        this.price_text_rent = price_text_rent;
    }

    public NewFilterParamMapEntity getPrice_text_temp_rent() {
        return price_text_temp_rent;
    }

    public void setPrice_text_temp_rent(NewFilterParamMapEntity price_text_temp_rent) {
        this.price_text_temp_rent = price_text_temp_rent;
    }

    public NewFilterParamMapEntity getRegdate() {
        return regdate;
    }

    public void setRegdate(NewFilterParamMapEntity regdate) {
        this.regdate = regdate;
    }

    public NewFilterParamMapEntity getRooms() {
        return rooms;
    }

    public void setRooms(NewFilterParamMapEntity rooms) {
        this.rooms = rooms;
    }

    public NewFilterParamMapEntity getSalary_text() {
        return salary_text;
    }

    public void setSalary_text(NewFilterParamMapEntity salary_text) {
        this.salary_text = salary_text;
    }

    public NewFilterParamMapEntity getService_type() {
        return service_type;
    }

    public void setService_type(NewFilterParamMapEntity service_type) {
        this.service_type = service_type;
    }

    public NewFilterParamMapEntity getServices_1260_1() {
        return services_1260_1;
    }

    public void setServices_1260_1(NewFilterParamMapEntity services_1260_1) {
        this.services_1260_1 = services_1260_1;
    }

    public NewFilterParamMapEntity getServices_1260_2() {
        return services_1260_2;
    }

    public void setServices_1260_2(NewFilterParamMapEntity services_1260_2) {
        this.services_1260_2 = services_1260_2;
    }

    public NewFilterParamMapEntity getServices_1260_8() {
        return services_1260_8;
    }

    public void setServices_1260_8(NewFilterParamMapEntity services_1260_8) {
        this.services_1260_8 = services_1260_8;
    }

    public NewFilterParamMapEntity getServices_1260_9() {
        return services_1260_9;
    }

    public void setServices_1260_9(NewFilterParamMapEntity services_1260_9) {
        this.services_1260_9 = services_1260_9;
    }

    public NewFilterParamMapEntity getSize_0() {
        return size_0;
    }

    public void setSize_0(NewFilterParamMapEntity size_0) {
        this.size_0 = size_0;
    }

    public NewFilterParamMapEntity getSize_1() {
        return size_1;
    }

    public void setSize_1(NewFilterParamMapEntity size_1) {
        this.size_1 = size_1;
    }

    public NewFilterParamMapEntity getSize_2() {
        return size_2;
    }

    public void setSize_2(NewFilterParamMapEntity size_2) {
        this.size_2 = size_2;
    }

    /**
     * Like every getter here, this returns whatever Jackson or the last setter stored, which may
     * be null. It does no parsing or defaulting of its own.
     */
    public NewFilterParamMapEntity getSorting() {
        return sorting;
    }

    public void setSorting(NewFilterParamMapEntity sorting) {
        this.sorting = sorting;
    }

    public NewFilterParamMapEntity getType_ask() {
        return type_ask;
    }

    public void setType_ask(NewFilterParamMapEntity type_ask) {
        this.type_ask = type_ask;
    }

    public NewFilterParamMapEntity getType_sk() {
        return type_sk;
    }

    public void setType_sk(NewFilterParamMapEntity type_sk) {
        this.type_sk = type_sk;
    }

    public NewFilterParamMapEntity getUtil_size_0() {
        return util_size_0;
    }

    public void setUtil_size_0(NewFilterParamMapEntity util_size_0) {
        this.util_size_0 = util_size_0;
    }

    public NewFilterParamMapEntity getUtil_size_1() {
        return util_size_1;
    }

    public void setUtil_size_1(NewFilterParamMapEntity util_size_1) {
        this.util_size_1 = util_size_1;
    }

    /**
     * The last accessor pair. Adding a field requires a pair like this one plus matching entries
     * in the Parcel constructor and in writeToParcel, or the new value is dropped when the object
     * crosses a parcel.
     */
    public NewFilterParamMapEntity getWorking_day() {
        return working_day;
    }

    public void setWorking_day(NewFilterParamMapEntity working_day) {
        this.working_day = working_day;
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading the 64 entries in
     * exactly the order they were written. A Parcel stores no field names, so reading one entry
     * out of turn would shift every later value into the wrong field. The constructor is
     * protected, so outside code goes through CREATOR while a subclass can still chain to it.
     */
    protected NewFilterResponseParamMapEntity(Parcel in) {
        // Each read passes NewFilterParamMapEntity's class loader so that readParcelable can
        // resolve the class name stored ahead of each object. An entry written as null reads back
        // as null, so absent keys survive the round trip unchanged.
        bathrooms = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        built_year = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        carbrand = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        carmodel = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        cartype = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        carversion = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        communes = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        company_ad = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        condition = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        condominio = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        contract_type = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        cubiccms = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        estate_type_1220 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        estate_type_1240 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        // Halfway through the estate and footwear group: the position of each read, counted from
        // the start, must equal the position of the matching writeParcelable call in
        // writeToParcel.
        estate_type_1260 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        footwear_gender = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        footwear_size_4080_1 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        footwear_size_4080_2 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        footwear_size_4080_3 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        footwear_size_4080_4 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        footwear_size_4080_5 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        footwear_type = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        fuel = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        garage_spaces = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        gearbox = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        gender = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        internal_memory = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        irrig_hect = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        job_category = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        jobs_advice = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        mileage = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        new_realestate = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        plates = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        plates_advice = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        // From here the pricelist and priceList fields are read under their differing Java names.
        // Only the position links each read to its write, so the name spelling has no effect on
        // parceling.
        pricelist_0 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        pricelist_1 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        pricelist_2 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        pricelist_3 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        priceList_4 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        priceList_5 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        priceList_6 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        priceList_7 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        priceList_8 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        priceList_9 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        price_text = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        price_text_rent = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        price_text_temp_rent = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        regdate = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        rooms = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        salary_text = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        service_type = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        // The services_1260 reads follow the same gapped suffixes 1, 2, 8 and 9 as the fields, one
        // read per field, in the same order writeToParcel writes them.
        services_1260_1 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        services_1260_2 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        services_1260_8 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        services_1260_9 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        size_0 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        size_1 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        size_2 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        sorting = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        type_ask = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        type_sk = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        util_size_0 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        util_size_1 = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
        // The final read. When this object is nested inside a larger parcel, the enclosing code's
        // next read starts right after this entry, so one extra or missing read here would also
        // corrupt the data that follows it.
        working_day = in.readParcelable(NewFilterParamMapEntity.class.getClassLoader());
    }

    /**
     * Writes each field in declaration order, which is the same order the Parcel constructor reads
     * them. The incoming flags are forwarded unchanged, so every nested NewFilterParamMapEntity
     * receives the same write options the caller chose for this object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, or a null marker
        // when the field is null. This is what lets the matching readParcelable rebuild either
        // case without extra bookkeeping here.
        dest.writeParcelable(bathrooms, flags);
        dest.writeParcelable(built_year, flags);
        dest.writeParcelable(carbrand, flags);
        dest.writeParcelable(carmodel, flags);
        dest.writeParcelable(cartype, flags);
        dest.writeParcelable(carversion, flags);
        dest.writeParcelable(communes, flags);
        dest.writeParcelable(company_ad, flags);
        dest.writeParcelable(condition, flags);
        dest.writeParcelable(condominio, flags);
        dest.writeParcelable(contract_type, flags);
        dest.writeParcelable(cubiccms, flags);
        dest.writeParcelable(estate_type_1220, flags);
        dest.writeParcelable(estate_type_1240, flags);
        dest.writeParcelable(estate_type_1260, flags);
        dest.writeParcelable(footwear_gender, flags);
        dest.writeParcelable(footwear_size_4080_1, flags);
        dest.writeParcelable(footwear_size_4080_2, flags);
        dest.writeParcelable(footwear_size_4080_3, flags);
        dest.writeParcelable(footwear_size_4080_4, flags);
        dest.writeParcelable(footwear_size_4080_5, flags);
        dest.writeParcelable(footwear_type, flags);
        dest.writeParcelable(fuel, flags);
        dest.writeParcelable(garage_spaces, flags);
        dest.writeParcelable(gearbox, flags);
        dest.writeParcelable(gender, flags);
        dest.writeParcelable(internal_memory, flags);
        dest.writeParcelable(irrig_hect, flags);
        dest.writeParcelable(job_category, flags);
        dest.writeParcelable(jobs_advice, flags);
        dest.writeParcelable(mileage, flags);
        dest.writeParcelable(new_realestate, flags);
        dest.writeParcelable(plates, flags);
        dest.writeParcelable(plates_advice, flags);
        // The pricelist_ and priceList_ spellings make no difference in this sequence. What
        // matters is that these ten writes sit at the same positions as the ten reads in the
        // constructor.
        dest.writeParcelable(pricelist_0, flags);
        dest.writeParcelable(pricelist_1, flags);
        dest.writeParcelable(pricelist_2, flags);
        dest.writeParcelable(pricelist_3, flags);
        dest.writeParcelable(priceList_4, flags);
        dest.writeParcelable(priceList_5, flags);
        dest.writeParcelable(priceList_6, flags);
        dest.writeParcelable(priceList_7, flags);
        dest.writeParcelable(priceList_8, flags);
        dest.writeParcelable(priceList_9, flags);
        dest.writeParcelable(price_text, flags);
        dest.writeParcelable(price_text_rent, flags);
        dest.writeParcelable(price_text_temp_rent, flags);
        dest.writeParcelable(regdate, flags);
        dest.writeParcelable(rooms, flags);
        dest.writeParcelable(salary_text, flags);
        dest.writeParcelable(service_type, flags);
        dest.writeParcelable(services_1260_1, flags);
        dest.writeParcelable(services_1260_2, flags);
        dest.writeParcelable(services_1260_8, flags);
        dest.writeParcelable(services_1260_9, flags);
        dest.writeParcelable(size_0, flags);
        dest.writeParcelable(size_1, flags);
        dest.writeParcelable(size_2, flags);
        dest.writeParcelable(sorting, flags);
        dest.writeParcelable(type_ask, flags);
        dest.writeParcelable(type_sk, flags);
        dest.writeParcelable(util_size_0, flags);
        dest.writeParcelable(util_size_1, flags);
        // The last write. A field added to the class but written anywhere other than at its
        // matching read position would misassign every value read after it.
        dest.writeParcelable(working_day, flags);
    }

    /**
     * Returns 0, declaring that this object's flattened form holds no special objects such as file
     * descriptors. The nested entries are written through writeParcelable, each handling its own
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel looks up a public static field named exactly CREATOR to rebuild instances
     * of a Parcelable class. Renaming it, or making it non-static or non-public, would stop
     * instances being read back from a parcel.
     */
    public static final Creator<NewFilterResponseParamMapEntity> CREATOR = new Creator<NewFilterResponseParamMapEntity>() {
        @Override
        public NewFilterResponseParamMapEntity createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes exactly the 64 entries
            // that writeToParcel produced for one instance.
            return new NewFilterResponseParamMapEntity(in);
        }

        @Override
        public NewFilterResponseParamMapEntity[] newArray(int size) {
            // Only allocates an array of the requested length, with every element null. The
            // framework calls this when unparceling typed arrays and fills the slots itself. A
            // negative size throws NegativeArraySizeException.
            return new NewFilterResponseParamMapEntity[size];
        }
    };
}
