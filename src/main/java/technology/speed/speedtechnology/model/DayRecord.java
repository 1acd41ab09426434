/*
 * Serializable holder of one part's fields as raw strings, so a whole record can travel in an
 * Intent extra. Each field is filled through its own setter, and several getters are second names
 * for the same field.
 */
package technology.speed.speedtechnology.model;

import java.io.Serializable;

/**
 * A part ("day") that the user's machines run, as daylist.php lists it.
 */
public class DayRecord implements Serializable {
    private String id;
    private String userId;
    private String dayName;
    private String dayId;
    private String pic;
    private String time;
    private String weight;
    private String image;
    private String productionLimit;
    private String runnerWeight;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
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

    public String getDayId() {
        return dayId;
    }

    public String getDayName() {
        return dayName;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public String getWeight() {
        return weight;
    }

    public String getRunnerWeight() {
        return runnerWeight;
    }

    public String getProductionLimit() {
        return productionLimit;
    }

    /**
     * Returns dayId, the same value as getDayId.
     */
    public String getPartId() {
        return dayId;
    }

    /**
     * Returns dayName, the same value as getDayName.
     */
    public String getPartName() {
        return dayName;
    }

    /**
     * Returns pic, so the cavity and getPic are one value.
     */
    public String getPartCavity() {
        return pic;
    }

    /**
     * Returns weight, the same value as getWeight.
     */
    public String getPartWeight() {
        return weight;
    }

    /**
     * Returns productionLimit, the same value as getProductionLimit.
     */
    public String getProduction() {
        return productionLimit;
    }

    /**
     * Returns the image field as set, with no path handling here.
     */
    public String getImagePath() {
        return image;
    }
}
