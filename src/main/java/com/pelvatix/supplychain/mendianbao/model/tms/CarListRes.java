/*
 * Holds one car record as a flat set of string properties, each with a plain getter and setter and
 * no conversion, validation or derived value. Sizes, loads, fuel figures, dates and identifiers
 * are all kept as text, so any arithmetic, date handling or id comparison happens in the code that
 * reads the object. A field that was never set reads back as null.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class CarListRes {

    private String address;
    /**
     * carHigh, carLoad, carLong and carWidth are strings rather than numbers, so a value such as
     * "4.2" must be parsed by the caller, and an empty or non-numeric value is not rejected here.
     */
    private String carHigh;
    private String carLabel;
    /**
     * carLabelStr is a separate field from carLabel, and neither setter touches the other, so the
     * two can hold unrelated values if only one is set.
     */
    private String carLabelStr;
    private String carLoad;
    private String carLong;
    /**
     * carPhoto and carPhoto2 are two independent string slots; nothing here requires the first to
     * be filled before the second.
     */
    private String carPhoto;
    private String carPhoto2;
    private String carWidth;
    /**
     * carrierCompanyId is a String here, while CarrierCompanyRes keeps its id as a long, so
     * matching a car to a carrier company needs a conversion on one side.
     */
    private String carrierCompanyId;
    private String carrierCompanyName;
    private String chassisNumber;
    private String deadLoad;
    /**
     * driverId is a String here, whereas ConfirmChangeDriverReq and DeliveryOrderListRes carry
     * driver ids as long; copying between them needs parsing, which fails on null or non-numeric
     * text.
     */
    private String driverId;
    private String driverName;
    /**
     * emptyFuelConsumption and fullFuelConsumption, like deadLoad, are kept as text, and this
     * class attaches no unit or format to them.
     */
    private String emptyFuelConsumption;
    private String engineNumber;
    /**
     * expiryDate, issueDate and registerDate are plain strings; no date parsing or ordering check
     * happens here, so an expiry earlier than the issue date is stored as given.
     */
    private String expiryDate;
    private String fullFuelConsumption;
    /**
     * groupId is a String spelled with a lowercase d, unlike the long groupID in the request
     * classes of this package, so a value copied from a request must be converted, and the names
     * differ by case.
     */
    private String groupId;
    /**
     * id is text as well, so two ids must be compared with equals rather than ==.
     */
    private String id;
    private String idIssued;
    private String issueDate;
    private String model;
    private String monitorCode;
    private String owner;
    private String plateNumber;
    private String registerDate;
    /**
     * useCharacterStr, like carLabelStr, is set separately from useCharacter and is not derived
     * from it.
     */
    private String useCharacter;
    private String useCharacterStr;
    private String vehicleType;
    private String vin;
    private String volume;

    /**
     * Getters return the stored value as is, with no defaulting, so an unset field reads back as
     * null.
     */
    public String getAddress() {
        return address;
    }

    public String getCarHigh() {
        return carHigh;
    }

    public String getCarLabel() {
        return carLabel;
    }

    public String getCarLabelStr() {
        return carLabelStr;
    }

    public String getCarLoad() {
        return carLoad;
    }

    public String getCarLong() {
        return carLong;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public String getCarPhoto2() {
        return carPhoto2;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public String getCarrierCompanyId() {
        return carrierCompanyId;
    }

    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getDeadLoad() {
        return deadLoad;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEmptyFuelConsumption() {
        return emptyFuelConsumption;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFullFuelConsumption() {
        return fullFuelConsumption;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getIdIssued() {
        return idIssued;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getModel() {
        return model;
    }

    public String getMonitorCode() {
        return monitorCode;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public String getUseCharacterStr() {
        return useCharacterStr;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Setters accept any value, including null and empty strings, and overwrite the previous value
     * without checks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarHigh(String carHigh) {
        this.carHigh = carHigh;
    }

    public void setCarLabel(String carLabel) {
        this.carLabel = carLabel;
    }

    public void setCarLabelStr(String carLabelStr) {
        this.carLabelStr = carLabelStr;
    }

    public void setCarLoad(String carLoad) {
        this.carLoad = carLoad;
    }

    public void setCarLong(String carLong) {
        this.carLong = carLong;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public void setCarPhoto2(String carPhoto2) {
        this.carPhoto2 = carPhoto2;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public void setCarrierCompanyId(String carrierCompanyId) {
        this.carrierCompanyId = carrierCompanyId;
    }

    public void setCarrierCompanyName(String carrierCompanyName) {
        this.carrierCompanyName = carrierCompanyName;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setDeadLoad(String deadLoad) {
        this.deadLoad = deadLoad;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEmptyFuelConsumption(String emptyFuelConsumption) {
        this.emptyFuelConsumption = emptyFuelConsumption;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFullFuelConsumption(String fullFuelConsumption) {
        this.fullFuelConsumption = fullFuelConsumption;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdIssued(String idIssued) {
        this.idIssued = idIssued;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMonitorCode(String monitorCode) {
        this.monitorCode = monitorCode;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public void setUseCharacterStr(String useCharacterStr) {
        this.useCharacterStr = useCharacterStr;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
