/*
 * Plain holder for one hour's production fields as strings from the reply. Unlike DayRecord and
 * HomeModel it isn't Serializable, so it can't be sent as a Serializable Intent extra.
 */
package technology.speed.speedtechnology.model;

/**
 * One hour of a machine's production, as second.php lists it.
 */
public class HourRecord {
    private String id;
    private String dayId;
    private String startTime;
    private String endTime;
    private String totalPic;
    /**
     * count and totalPic come from separate setters, and neither is derived from the other.
     */
    private String count;
    private String status;
    private String userId;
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

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTotalPic(String totalPic) {
        this.totalPic = totalPic;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns count, not totalPic. getProduction and getQty read two different fields, so swapping
     * the calls swaps the values shown.
     */
    public String getProduction() {
        return count;
    }

    /**
     * Returns totalPic.
     */
    public String getQty() {
        return totalPic;
    }
}
