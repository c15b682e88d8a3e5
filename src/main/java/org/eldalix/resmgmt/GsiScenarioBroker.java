/*
 * Declares the remote broker operations as a JAX-RPC endpoint interface. Every call may throw
 * RemoteException. Most calls return an int and hand any further results back through holder
 * arguments: the caller supplies the holder, and after the call returns it reads the holder's
 * value field.
 */
package org.eldalix.resmgmt;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

import org.eldalix.resmgmt.holders.ArrayOf_Xsd_StringHolder;
import org.eldalix.resmgmt.holders.JobInformationHolder;

public interface GsiScenarioBroker extends Remote {
    /**
     * jobIdentity is an out-parameter, so pass a fresh StringHolder and read its value once the
     * call returns.
     */
    public int submitJob(String jaqDescr, StringHolder jobIdentity) throws RemoteException;
    public int migrateJob(String jobId, String newCpuId) throws RemoteException;
    public int getMyJobsList(ArrayOf_Xsd_StringHolder jobId) throws RemoteException;
    public int registerApplicationAccess(String appName, String query, int forgetTime) throws RemoteException;
    public int getJobStatus(String jobIdentity, StringHolder status) throws RemoteException;
    public int getHostName(String jobIdentity, StringHolder hostName) throws RemoteException;
    public int getJobInfo(String jobIdentity, JobInformationHolder jobInfo) throws RemoteException;
    public int findResources(String query, ArrayOf_Xsd_StringHolder hostName) throws RemoteException;
    public int cancelJob(String jobIdentity) throws RemoteException;
    public String getServiceDescription() throws RemoteException;
    public int getGlobusJobStatus(String jobIdentity, StringHolder globusJobStatus) throws RemoteException;
}
