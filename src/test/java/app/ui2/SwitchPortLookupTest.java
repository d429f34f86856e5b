/*
 * Runs an SNMP agent on a free localhost UDP port, backed by a sorted OID map, and passes its port
 * to the lookup through a system property. GET is answered with the exact value or noSuchObject.
 * GETNEXT is answered with the next higher OID or endOfMibView, which is enough for walking
 * tables. The map chains one learned MAC to its bridge port, interface index, name and status. A
 * lookup for that MAC resolves a port, and any other MAC fails.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** The tester's switch port search (SNMP) against a small agent on 127.0.0.1. */
public class SwitchPortLookupTest {
    /**
     * Sorted by OID so that higherEntry yields the successor GETNEXT must return.
     */
    private final TreeMap<OID, Variable> mib = new TreeMap<>();
    private Snmp agent;

    @Before
    public void startAgent() throws Exception {
        mib.put(new OID("1.3.6.1.2.1.1.1.0"), new OctetString("Switch de prueba"));
        // BRIDGE-MIB dot1dTpFdbPort: MAC 00:1A:2B:3C:4D:5E learned on bridge port 5, ifIndex 10005
        mib.put(new OID("1.3.6.1.2.1.17.4.3.1.2.0.26.43.60.77.94"), new Integer32(5));
        // Bridge port 5 maps to ifIndex 10005, which keys the name and status rows below.
        mib.put(new OID("1.3.6.1.2.1.17.1.4.1.2.5"), new Integer32(10005));
        // ifName is stored without a space; the test expects the lookup to report "Gi 0/5".
        mib.put(new OID("1.3.6.1.2.1.31.1.1.1.1.10005"), new OctetString("Gi0/5"));
        // IF-MIB status values are 1 for up and 2 for down, so the operational status here is down
        // while the admin status on the next line is up.
        mib.put(new OID("1.3.6.1.2.1.2.2.1.8.10005"), new Integer32(2));
        mib.put(new OID("1.3.6.1.2.1.2.2.1.7.10005"), new Integer32(1));
        // Port 0 lets the system choose a free port; the real one is read from the listen address
        // once listening.
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        agent = new Snmp(transport);
        agent.addCommandResponder(this::answer);
        agent.listen();
        // The lookup reads the port from here; stopAgent clears it so it does not leak into later
        // tests in the same JVM.
        System.setProperty("obbevo.snmp.port", String.valueOf(transport.getListenAddress().getPort()));
    }

    private void answer(CommandResponderEvent event) {
        PDU request = event.getPDU();
        PDU response = new PDU();
        response.setType(PDU.RESPONSE);
        // The request id is copied so the requesting side can match this response to its request.
        response.setRequestID(request.getRequestID());
        for (VariableBinding binding : request.getVariableBindings()) {
            if (request.getType() == PDU.GETNEXT) {
                Map.Entry<OID, Variable> next = mib.higherEntry(binding.getOid());
                // Past the last OID the answer is endOfMibView, which ends a walk.
                response.add(next == null ? new VariableBinding(binding.getOid(), Null.endOfMibView) : new VariableBinding(next.getKey(), next.getValue()));
            } else {
                Variable value = mib.get(binding.getOid());
                // A GET for an OID not in the map answers noSuchObject rather than failing the
                // whole PDU.
                response.add(new VariableBinding(binding.getOid(), value == null ? Null.noSuchObject : value));
            }
        }
        try {
            // Replies through the dispatcher using the request's own security parameters and state
            // reference.
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            // Wrapped unchecked because answer serves as the responder method reference, which
            // cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
        // Marks the request as handled once the response has been sent.
        event.setProcessed(true);
    }

    @After
    public void stopAgent() throws Exception {
        System.clearProperty("obbevo.snmp.port");
        agent.close();
    }

    private Object lookup(String mac) {
        // Runs the suspend body directly on the test thread against the local agent, with
        // community "public" and the CISCO vendor.
        return new SwitchPortLookup(mac, new ObbevoHelpers(), "127.0.0.1", "public", SwitchVendor.CISCO, null).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void findsThePortWhereTheSwitchLearnedTheMac() {
        // Dashes and lower case still match the entry stored for 00:1A:2B:3C:4D:5E.
        PortResult port = (PortResult) lookup("00-1a-2b-3c-4d-5e");
        assertEquals("Gi 0/5", port.portName);
        // Operational status 2 reads as link down, and admin status 1 as enabled.
        assertEquals(Boolean.FALSE, port.linkActive);
        assertEquals(Boolean.TRUE, port.adminActive);
    }

    @Test
    public void aMacMissingFromTheTableIsReportedAsSuch() {
        try {
            // No forwarding entry in the map ends with this MAC.
            lookup("AA:BB:CC:DD:EE:FF");
            fail("expected AppException");
        } catch (Exception e) {
            assertTrue(e instanceof AppException);
            // The message repeats the MAC exactly as the caller wrote it.
            assertTrue(e.getMessage().contains("AA:BB:CC:DD:EE:FF"));
        }
    }
}
