/*
 * Mutable holder through which getJobInfo hands back a JobInformation; the no-argument constructor
 * leaves value null.
 */
package org.eldalix.resmgmt.holders;

import javax.xml.rpc.holders.Holder;

import org.eldalix.resmgmt.JobInformation;

public final class JobInformationHolder implements Holder {
    public JobInformation value;

    public JobInformationHolder() {
    }

    public JobInformationHolder(JobInformation value) {
        this.value = value;
    }

}
