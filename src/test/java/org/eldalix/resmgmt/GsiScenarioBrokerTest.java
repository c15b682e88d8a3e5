/*
 * Runs two JUnit tests of the generated client. One starts an Axis server from a WSDD file on a
 * free local port and drives every broker operation through the SOAP stub, asserting the results.
 * The other checks the endpoint, port names, service name and port-lookup errors the service
 * locator reports.
 */
package org.eldalix.resmgmt;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.client.Stub;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.eldalix.resmgmt.holders.ArrayOf_Xsd_StringHolder;
import org.eldalix.resmgmt.holders.JobInformationHolder;
import org.junit.Test;

public class GsiScenarioBrokerTest {
    /**
     * JUnit 4 builds a new test instance per method, so the service name changed in locator() does
     * not reach the other test.
     */
    private final GsiScenarioBrokerServiceLocator locator = new GsiScenarioBrokerServiceLocator();

    @Test
    public void jobsOnTheStandIn() throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(new FileProvider("stubs/server-config.wsdd"));
        // Port 0 lets the system pick a free port, which the URL below reads back.
        server.setServerSocket(new ServerSocket(0));
        // true runs the server on a daemon thread.
        server.start(true);
        GsiScenarioBroker broker = locator.getgsiScenarioBroker(new URL("http://localhost:" + server.getServerSocket().getLocalPort() + "/axis/services/gsiScenarioBroker"));
        // text is reused, so each assertion sees only the value written by the latest call.
        StringHolder id = new StringHolder(), text = new StringHolder();
        // A blank description is expected to return 1 without an id, and the next submission
        // returns 0 and fills id.
        assertEquals(1, broker.submitJob(" ", id));
        assertEquals(0, broker.submitJob("/bin/date", id));
        broker.getJobStatus(id.value, text);
        assertEquals("RUNNING", text.value);
        broker.getGlobusJobStatus(id.value, text);
        assertEquals("ACTIVE", text.value);
        assertEquals(0, broker.migrateJob(id.value, "cluster"));
        broker.getHostName(id.value, text);
        assertEquals("cluster", text.value);
        assertEquals(0, broker.cancelJob(id.value));
        JobInformationHolder info = new JobInformationHolder();
        broker.getJobInfo(id.value, info);
        // The cancelled job keeps its place in the list checked next, with its status changed.
        assertEquals("CANCELLED", info.value.getStatus());
        ArrayOf_Xsd_StringHolder list = new ArrayOf_Xsd_StringHolder();
        broker.getMyJobsList(list);
        assertArrayEquals(new String[] {id.value}, list.value);
        broker.findResources("grid", list);
        // The query "grid" is expected to match exactly these two host names, in this order.
        assertArrayEquals(new String[] {"grid1", "grid2"}, list.value);
        assertEquals(0, broker.registerApplicationAccess("render", "grid", 60));
        // The description counts registrations, so one call gives "1 applications".
        assertTrue(broker.getServiceDescription().contains("1 applications"));
        // An unknown id is reported as code 1, not as a fault.
        assertEquals(1, broker.getJobStatus("unknown", text));
        server.stop();
    }

    @Test
    public void locator() throws Exception {
        // The no-argument factory is expected to use the locator's default address as the stub's
        // endpoint.
        assertEquals(locator.getgsiScenarioBrokerAddress(), ((Stub) locator.getgsiScenarioBroker())._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
        locator.setgsiScenarioBrokerWSDDServiceName("other");
        assertEquals(new QName("other"), ((Stub) locator.getPort(GsiScenarioBroker.class)).getPortName());
        assertEquals(new QName("backup"), ((Stub) locator.getPort(new QName("backup"), GsiScenarioBroker.class)).getPortName());
        assertEquals(new QName("urn:resmgmt.eldalix.org", "gsiScenarioBrokerService"), locator.getServiceName());
        assertEquals(new QName("gsiScenarioBroker"), locator.getPorts().next());
        // An unsupported interface and null must both throw ServiceException. fail() raises an
        // AssertionError, which this catch does not swallow.
        for (Class other : new Class[] {Runnable.class, null}) {
            try {
                locator.getPort(other);
                fail();
            }
            catch (ServiceException expected) {
            }
        }
    }
}
