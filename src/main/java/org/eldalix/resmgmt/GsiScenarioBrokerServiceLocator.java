/*
 * Builds Axis client stubs for the broker service. Each path constructs a
 * GsiScenarioBrokerSoapBindingStub around either the fixed address or a caller's URL, with this
 * locator as its service. It then sets the current WSDD service name as the stub's port name, so a
 * stub gets whatever name is set at the moment it is created.
 */
package org.eldalix.resmgmt;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class GsiScenarioBrokerServiceLocator extends Service implements GsiScenarioBrokerService {

    private final String gsiScenarioBroker_address = "http://broker.example:8443/axis/services/gsiScenarioBroker";
  
    public String getgsiScenarioBrokerAddress() {
        return gsiScenarioBroker_address;
    }

    private String gsiScenarioBrokerWSDDServiceName = "gsiScenarioBroker";

    public String getgsiScenarioBrokerWSDDServiceName() {
        return gsiScenarioBrokerWSDDServiceName;
    }

    public void setgsiScenarioBrokerWSDDServiceName(String name) {
        gsiScenarioBrokerWSDDServiceName = name;
    }

    /**
     * Returns null rather than throwing if the fixed address cannot be parsed as a URL.
     */
    public GsiScenarioBroker getgsiScenarioBroker() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(gsiScenarioBroker_address);
        }
        catch (MalformedURLException e) {
            return null;
        }
        return getgsiScenarioBroker(endpoint);
    }

    /**
     * Axis construction failures come back as null, not as a ServiceException, so callers must
     * check the result for null.
     */
    public GsiScenarioBroker getgsiScenarioBroker(URL portAddress) throws ServiceException {
        try {
            GsiScenarioBrokerSoapBindingStub _stub = new GsiScenarioBrokerSoapBindingStub(portAddress, this);
            _stub.setPortName(getgsiScenarioBrokerWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    /**
     * Matches GsiScenarioBroker or any subtype of it. Any failure, including the
     * NullPointerException that isAssignableFrom throws for a null argument, is wrapped in
     * ServiceException. An interface that does not match reaches the final throw.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (GsiScenarioBroker.class.isAssignableFrom(serviceEndpointInterface)) {
                GsiScenarioBrokerSoapBindingStub _stub = new GsiScenarioBrokerSoapBindingStub(new URL(gsiScenarioBroker_address), this);
                _stub.setPortName(getgsiScenarioBrokerWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part is compared, so the namespace is ignored, and this path can return
        // null instead of throwing.
        if ("gsiScenarioBroker".equals(portName.getLocalPart())) {
            return getgsiScenarioBroker();
        }
        else  {
            // Any other port name still gets a broker stub from getPort(Class), which is then
            // renamed to the requested QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("urn:resmgmt.eldalix.org", "gsiScenarioBrokerService");
    }

    /**
     * Created on the first getPorts call and reused after that.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("gsiScenarioBroker"));
        }
        return ports.iterator();
    }

}
