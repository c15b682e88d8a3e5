/*
 * Declares how clients get the broker port: the default address, or a stub bound to that address
 * or to a given URL.
 */
package org.eldalix.resmgmt;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface GsiScenarioBrokerService extends Service {
    public String getgsiScenarioBrokerAddress();
    public GsiScenarioBroker getgsiScenarioBroker() throws ServiceException;
    public GsiScenarioBroker getgsiScenarioBroker(URL portAddress) throws ServiceException;
}
