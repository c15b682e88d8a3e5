/*
 * Implements the broker client by routing every interface method through one private helper that
 * builds and sends an Axis Call. Methods with an out parameter pass their holder to the helper,
 * and the others pass null. Inputs travel as varargs in the interface's parameter order. The
 * helper returns the raw response, which the public methods cast to Integer, or to String for the
 * description. Any failure on the way reaches the caller as an AxisFault.
 */
package org.eldalix.resmgmt;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.holders.Holder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;
import org.eldalix.resmgmt.holders.ArrayOf_Xsd_StringHolder;
import org.eldalix.resmgmt.holders.JobInformationHolder;

/**
 * Sends each call as one rpc/encoded SOAP request to the endpoint; the out value goes into the holder.
 */
public class GsiScenarioBrokerSoapBindingStub extends Stub implements GsiScenarioBroker {
    /**
     * Used both for each operation's QName and for the JobInformation type QName, so changing it
     * renames both on the wire.
     */
    private static final String NAMESPACE = "urn:resmgmt.eldalix.org";

    /**
     * Stores the endpoint and service in the inherited Stub fields that invoke reads on every
     * call; no port name is set here.
     */
    public GsiScenarioBrokerSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    public int submitJob(String jaqDescr, StringHolder jobIdentity) throws RemoteException {
        return (Integer) invoke("submitJob", jobIdentity, jaqDescr);
    }

    public int migrateJob(String jobId, String newCpuId) throws RemoteException {
        return (Integer) invoke("migrateJob", null, jobId, newCpuId);
    }

    public int getMyJobsList(ArrayOf_Xsd_StringHolder jobId) throws RemoteException {
        // Only the holder is passed, so the input array is empty and the request carries no
        // arguments.
        return (Integer) invoke("getMyJobsList", jobId);
    }

    public int registerApplicationAccess(String appName, String query, int forgetTime) throws RemoteException {
        // forgetTime is autoboxed to Integer inside the varargs array.
        return (Integer) invoke("registerApplicationAccess", null, appName, query, forgetTime);
    }

    public int getJobStatus(String jobIdentity, StringHolder status) throws RemoteException {
        return (Integer) invoke("getJobStatus", status, jobIdentity);
    }

    public int getHostName(String jobIdentity, StringHolder hostName) throws RemoteException {
        return (Integer) invoke("getHostName", hostName, jobIdentity);
    }

    public int getJobInfo(String jobIdentity, JobInformationHolder jobInfo) throws RemoteException {
        return (Integer) invoke("getJobInfo", jobInfo, jobIdentity);
    }

    public int findResources(String query, ArrayOf_Xsd_StringHolder hostName) throws RemoteException {
        return (Integer) invoke("findResources", hostName, query);
    }

    public int cancelJob(String jobIdentity) throws RemoteException {
        return (Integer) invoke("cancelJob", null, jobIdentity);
    }

    public String getServiceDescription() throws RemoteException {
        // Passing null as the holder with no further arguments gives an empty input array.
        return (String) invoke("getServiceDescription", null);
    }

    public int getGlobusJobStatus(String jobIdentity, StringHolder globusJobStatus) throws RemoteException {
        return (Integer) invoke("getGlobusJobStatus", globusJobStatus, jobIdentity);
    }

    private Object invoke(String operation, Holder out, Object... in) throws RemoteException {
        try {
            // A fresh Call is created per invocation, so the endpoint, port and type mapping below
            // are applied again each time.
            Call _call = _createCall();
            _call.setTargetEndpointAddress(cachedEndpoint);
            _call.setPortName(cachedPortName);
            // Lets a JobInformation value in the response, such as getJobInfo's out parameter,
            // deserialize into the bean.
            _call.registerTypeMapping(JobInformation.class, new QName(NAMESPACE, "JobInformation"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
            Object _resp = _call.invoke(new QName(NAMESPACE, operation), in);
            if (out != null) {
                // Only the first output value is read, as each operation has at most one out
                // parameter. For getMyJobsList, an Object[] result is converted to the String[]
                // type of the holder's value field. If the response has no output value, get(0)
                // throws, and that exception is wrapped below.
                JavaUtils.setHolderValue(out, JavaUtils.convert(_call.getOutputValues().get(0), JavaUtils.getHolderValueType(out.getClass())));
            }
            return _resp;
        }
        catch (Exception e) {
            // An AxisFault is returned as is, and any other exception is wrapped in one.
            throw AxisFault.makeFault(e);
        }
    }

}
