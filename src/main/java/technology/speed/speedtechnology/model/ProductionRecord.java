/*
 * Carries one production record as plain strings. Every field has a setter, but only six are read
 * back, some under names that differ from the field they return.
 */
package technology.speed.speedtechnology.model;

/**
 * One hour of production found by search.php.
 */
public class ProductionRecord {
    /**
     * id, dayId, count, status and userId have setters but no getters here, so once set they are
     * held and not read through this class.
     */
    private String id;
    private String circuitId;
    private String dayId;
    private String startTime;
    private String endTime;
    private String totalPic;
    private String count;
    private String status;
    private String userId;
    private String totalWeight;
    private String dayName;

    public void setId(String id) {
        this.id = id;
    }

    public void setCircuitId(String circuitId) {
        this.circuitId = circuitId;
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

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    /**
     * The display getters map onto differently named fields: machine name is circuitId, part name
     * is dayName, total production is totalPic, and start and end dates are startTime and endTime,
     * so renaming a field means changing its getter here.
     */
    public String getMachineName() {
        return circuitId;
    }

    public String getPartName() {
        return dayName;
    }

    public String getTotalProduction() {
        return totalPic;
    }

    public String getStartDate() {
        return startTime;
    }

    public String getEndDate() {
        return endTime;
    }
}
