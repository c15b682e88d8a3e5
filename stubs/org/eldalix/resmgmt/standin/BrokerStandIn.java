/*
 * Serves the broker operations from memory. Jobs sit in an insertion-ordered map under generated
 * ids "job-1", "job-2" and so on, and are placed round-robin over three fixed hosts. Calls return
 * 0 on success and 1 for a null or blank description, an unknown job or a host outside the list.
 */
package org.eldalix.resmgmt.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.holders.StringHolder;

import org.eldalix.resmgmt.GsiScenarioBroker;
import org.eldalix.resmgmt.JobInformation;
import org.eldalix.resmgmt.holders.ArrayOf_Xsd_StringHolder;
import org.eldalix.resmgmt.holders.JobInformationHolder;

/**
 * Stands in for the remote broker, which runs jobs on grid machines: it keeps the submitted jobs
 * in memory and places them on a small fixed list of hosts.
 */
public class BrokerStandIn implements GsiScenarioBroker {
    private static final List<String> HOSTS = Arrays.asList("grid1", "grid2", "cluster");

    private final Map<String, JobInformation> jobs = new LinkedHashMap<String, JobInformation>();
    private int applications;

    public int submitJob(String jaqDescr, StringHolder jobIdentity) {
        if (jaqDescr == null || jaqDescr.trim().isEmpty()) {
            return 1;
        }
        JobInformation job = new JobInformation();
        job.setJobId("job-" + (jobs.size() + 1));
        job.setStatus("RUNNING");
        job.setHostName(HOSTS.get(jobs.size() % HOSTS.size()));
        jobs.put(job.getJobId(), job);
        jobIdentity.value = job.getJobId();
        return 0;
    }

    public int migrateJob(String jobId, String newCpuId) {
        if (!jobs.containsKey(jobId) || !HOSTS.contains(newCpuId)) {
            return 1;
        }
        jobs.get(jobId).setHostName(newCpuId);
        return 0;
    }

    public int getMyJobsList(ArrayOf_Xsd_StringHolder jobId) {
        jobId.value = jobs.keySet().toArray(new String[0]);
        return 0;
    }

    public int registerApplicationAccess(String appName, String query, int forgetTime) {
        applications++;
        return 0;
    }

    public int getJobStatus(String jobIdentity, StringHolder status) {
        JobInformation job = jobs.get(jobIdentity);
        status.value = job == null ? null : job.getStatus();
        return job == null ? 1 : 0;
    }

    public int getHostName(String jobIdentity, StringHolder hostName) {
        JobInformation job = jobs.get(jobIdentity);
        hostName.value = job == null ? null : job.getHostName();
        return job == null ? 1 : 0;
    }

    public int getJobInfo(String jobIdentity, JobInformationHolder jobInfo) {
        jobInfo.value = jobs.get(jobIdentity);
        return jobInfo.value == null ? 1 : 0;
    }

    public int findResources(String query, ArrayOf_Xsd_StringHolder hostName) {
        List<String> found = new ArrayList<String>();
        for (String host : HOSTS) {
            if (host.contains(query)) {
                found.add(host);
            }
        }
        hostName.value = found.toArray(new String[0]);
        return 0;
    }

    public int cancelJob(String jobIdentity) {
        JobInformation job = jobs.get(jobIdentity);
        if (job != null) {
            job.setStatus("CANCELLED");
        }
        return job == null ? 1 : 0;
    }

    public String getServiceDescription() {
        return "Broker stand-in: " + jobs.size() + " jobs on " + HOSTS + ", " + applications + " applications";
    }

    public int getGlobusJobStatus(String jobIdentity, StringHolder globusJobStatus) {
        JobInformation job = jobs.get(jobIdentity);
        globusJobStatus.value = job == null ? null : job.getStatus().equals("CANCELLED") ? "FAILED" : "ACTIVE";
        return job == null ? 1 : 0;
    }

}
