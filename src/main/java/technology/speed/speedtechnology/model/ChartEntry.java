/*
 * Holds one chart row's start time, piece total and weight total as plain text, exactly as set;
 * nothing here parses or checks them, so callers convert the numbers themselves.
 */
package technology.speed.speedtechnology.model;

/**
 * One bar pair of the production chart, as chart.php lists it.
 */
public class ChartEntry {
    private String startTime;
    private String totalPic;
    private String totalWeight;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalPic(String totalPic) {
        this.totalPic = totalPic;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTotalPic() {
        return totalPic;
    }

    public String getTotalWeight() {
        return totalWeight;
    }
}
