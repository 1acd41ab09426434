/*
 * Holds one row of a machine's shot data as four strings (circuit id, count, start time and
 * weight), set through setters and read back through matching getters.
 */
package technology.speed.speedtechnology.model;

/**
 * A machine's shots of one month, as weight_list.php lists them.
 */
public class MachineWeight {
    /**
     * Nothing here parses or checks the values, so count and weight stay text until a reader
     * converts them.
     */
    private String circuitId;
    private String count;
    private String startTime;
    private String weight;

    public void setCircuitId(String circuitId) {
        this.circuitId = circuitId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCircuitId() {
        return circuitId;
    }

    public String getCount() {
        return count;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getWeight() {
        return weight;
    }
}
