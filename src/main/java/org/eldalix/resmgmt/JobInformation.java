package org.eldalix.resmgmt;

import java.io.Serializable;

/**
 * What the broker knows of one job: its identity, status and the host it runs on.
 */
public class JobInformation implements Serializable {
    private String jobId;
    private String status;
    private String hostName;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

}
