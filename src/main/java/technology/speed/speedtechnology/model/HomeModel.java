/*
 * Serializable record of one machine run, with every field kept as the text from the reply, so
 * HomePageDetailActivity can receive it as the "homeModel" Intent extra. Setters fill each field
 * one by one, and the getters include display names that return existing fields, some of them
 * shared. For instance, getTotalProduction and getFinalPartQty both return totalPic, and
 * getStartDate and getDate both return startingTime, so changing one field changes every getter
 * mapped to it.
 */
package technology.speed.speedtechnology.model;

import java.io.Serializable;

/**
 * A machine's current part run, as firstpage.php lists it.
 */
public class HomeModel implements Serializable {
    private String id;
    private String circuitId;
    private String dayId;
    private String startingTime;
    private String endingTime;
    private String cheangTime;
    private String totalTime;
    private String totalPic;
    private String lostTime;
    private String okTime;
    private String lossPic;
    private String status;
    private String picCount;
    private String lossPicCount;
    private String ttTime;
    /**
     * cheangTime and cheangTime2, like lostTime and lostTime2, are separate fields, each set
     * through its own setter.
     */
    private String cheangTime2;
    private String lostTime2;
    private String userId;
    private String totalWeight;
    private String dayName;
    private String pic;
    private String time;
    private String weight;
    private String image;
    private String productionLimit;
    private String runnerWeight;

    public void setId(String id) {
        this.id = id;
    }

    public void setCircuitId(String circuitId) {
        this.circuitId = circuitId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setStartingTime(String startingTime) {
        this.startingTime = startingTime;
    }

    public void setEndingTime(String endingTime) {
        this.endingTime = endingTime;
    }

    public void setCheangTime(String cheangTime) {
        this.cheangTime = cheangTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setTotalPic(String totalPic) {
        this.totalPic = totalPic;
    }

    public void setLostTime(String lostTime) {
        this.lostTime = lostTime;
    }

    public void setOkTime(String okTime) {
        this.okTime = okTime;
    }

    public void setLossPic(String lossPic) {
        this.lossPic = lossPic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public void setLossPicCount(String lossPicCount) {
        this.lossPicCount = lossPicCount;
    }

    public void setTtTime(String ttTime) {
        this.ttTime = ttTime;
    }

    public void setCheangTime2(String cheangTime2) {
        this.cheangTime2 = cheangTime2;
    }

    public void setLostTime2(String lostTime2) {
        this.lostTime2 = lostTime2;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProductionLimit(String productionLimit) {
        this.productionLimit = productionLimit;
    }

    public void setRunnerWeight(String runnerWeight) {
        this.runnerWeight = runnerWeight;
    }

    public String getCircuitId() {
        return circuitId;
    }

    public String getDayId() {
        return dayId;
    }

    public String getStatus() {
        return status;
    }

    public String getProductionLimit() {
        return productionLimit;
    }

    public String getRunnerWeight() {
        return runnerWeight;
    }

    /**
     * Returns circuitId, the same value as getCircuitId.
     */
    public String getMachineName() {
        return circuitId;
    }

    public String getPartName() {
        return dayName;
    }

    public String getImagePath() {
        return image;
    }

    /**
     * Returns totalPic; getFinalPartQty returns the same field.
     */
    public String getTotalProduction() {
        return totalPic;
    }

    public String getStartDate() {
        return startingTime;
    }

    /**
     * Returns endingTime as stored.
     */
    public String getEndDate() {
        return endingTime;
    }

    /**
     * Returns startingTime, like getStartDate; there is no separate date field.
     */
    public String getDate() {
        return startingTime;
    }

    /**
     * The cavity is read from pic.
     */
    public String getPartCavity() {
        return pic;
    }

    public String getPartWeight() {
        return weight;
    }

    /**
     * Reads cheangTime, not cheangTime2.
     */
    public String getMouldChangeTime() {
        return cheangTime;
    }

    /**
     * Reads totalPic, the same field that getTotalProduction returns.
     */
    public String getFinalPartQty() {
        return totalPic;
    }

    /**
     * Reads lossPic; lossPicCount is a different field, returned by getExtraRunnerQty.
     */
    public String getLossPartQty() {
        return lossPic;
    }

    /**
     * Reads picCount, while getExtraRunnerQty reads lossPicCount.
     */
    public String getRunnerQty() {
        return picCount;
    }

    public String getExtraRunnerQty() {
        return lossPicCount;
    }
}
