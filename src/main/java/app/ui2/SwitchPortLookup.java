/*
 * Finds which switch port a MAC address is attached to by querying the switch over SNMP, as a
 * Kotlin coroutine body. It rejects a blank MAC and then checks that the switch answers a sysDescr
 * request. It then searches the forwarding tables with two communities and two MIB tables until
 * one has the MAC. The bridge port found is mapped to an interface index, whose name, operational
 * status and admin status are read into a PortResult. The SNMP session opened for the lookup is
 * closed on every path out of the block that uses it.
 */
package app.ui2;

import android.util.Log;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.snmp4j.CommunityTarget;
import org.snmp4j.Snmp;
import org.snmp4j.smi.Variable;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * As a suspend lambda, each call runs through invoke, which builds a fresh instance with the same
 * captured values and then runs invokeSuspend.
 */
public final class SwitchPortLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String macAddress;
    public final ObbevoHelpers snmpClient;
    public final String switchName;
    public final String community;
    public final SwitchVendor portMode;

    public SwitchPortLookup(String macAddress, ObbevoHelpers snmpClient, String switchName, String community, SwitchVendor portMode, Continuation completion) {
        super(2, completion);
        this.macAddress = macAddress;
        this.snmpClient = snmpClient;
        this.switchName = switchName;
        this.community = community;
        this.portMode = portMode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String community = this.community;
        SwitchVendor portMode = this.portMode;
        return new SwitchPortLookup(macAddress, snmpClient, switchName, community, portMode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SwitchPortLookup) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String community = this.community;
            String switchName = this.switchName;
            ObbevoHelpers snmpClient = this.snmpClient;
            // A failed result passed in from a resumption is rethrown before any network work
            // starts.
            ResultKt.throwOnFailure(result);
            String macAddress = this.macAddress;
            if (StringsKt.isBlank(macAddress)) {
                throw new AppException("No se pudo leer la dirección MAC del adaptador USB-C. Verifica que esté bien conectado.");
            }

            DefaultUdpTransportMapping mapping = new DefaultUdpTransportMapping();
            Snmp snmp = new Snmp(mapping);
            PortResult portResult;
            try {
                // The transport must be listening before any request is sent, or responses could
                // not be received.
                mapping.listen();
                // The MAC is normalised to the key format passed to findPortByMac:
                // "aa-bb-cc-dd-ee-ff" becomes "AA:BB:CC:DD:EE:FF".
                String macKey = StringsKt.replace(macAddress, "-", ":", false).toUpperCase(Locale.ROOT);

                CommunityTarget target = ObbevoHelpers.buildTarget(snmpClient, switchName, community);

                // Confirm the switch answers SNMP at all before looking up the MAC.
                Variable sysDescr = ObbevoHelpers.snmpGet(
                        snmpClient, snmp, target, "1.3.6.1.2.1.1.1.0");  // sysDescr
                // A missing sysDescr reply ends the lookup with a ValidationException before any
                // table is searched.
                if (sysDescr == null) {
                    String mensaje = "El switch " + switchName + " no respondió a SNMP (comunidad '" + community
                            + "'). Puede ser un switch no administrable, tener SNMP deshabilitado, o la comunidad es incorrecta.";
                    throw new ValidationException(mensaje);
                }

                // BRIDGE-MIB, then Q-BRIDGE-MIB, first with the plain community and
                // then with community@1 (VLAN 1).
                CommunityTarget vlan1Target = ObbevoHelpers.buildTarget(snmpClient, switchName, community.concat("@1"));
                String qbridgeTfdbOid    = "1.3.6.1.2.1.17.7.1.2.2.1.2";
                String classicTfdbOid    = "1.3.6.1.2.1.17.4.3.1.2";
                Integer bridgePort = null;
                // The four combinations are tried in this order and the first one that finds the
                // MAC wins. Its target replaces target, so every later request uses the community
                // that worked.
                for (Pair clasificacion : CollectionsKt.listOf(new Pair[]{
                        new Pair(target,            classicTfdbOid),
                        new Pair(target,            qbridgeTfdbOid),
                        new Pair(vlan1Target,       classicTfdbOid),
                        new Pair(vlan1Target,       qbridgeTfdbOid)
                })) {
                    CommunityTarget candidato = (CommunityTarget) clasificacion.getFirst();
                    String raizTabla = (String) clasificacion.getSecond();
                    Integer puerto = ObbevoHelpers.findPortByMac(
                            snmpClient, snmp, candidato, raizTabla, macKey);
                    if (puerto != null) {
                        bridgePort = puerto;
                        target = candidato;
                        break;
                    }
                }
                if (bridgePort == null) {
                    String mensaje = "El switch respondió a SNMP correctamente, pero la MAC " + macAddress
                            + " no aparece en su tabla de direcciones (se probó BRIDGE-MIB y Q-BRIDGE-MIB, con y sin VLAN 1). "
                            + "Genera tráfico (barrido ARP) y vuelve a intentar, o revisa si el puerto está en otra VLAN.";
                    throw new AppException(mensaje);
                }

                // BRIDGE-MIB dot1dBasePortIfIndex: bridge port number -> ifIndex.
                // Falls back to the bridge port number itself when there is no entry.
                String dot1dBasePortIfIndexOid = "1.3.6.1.2.1.17.1.4.1.2";
                Variable ifIndexVar = ObbevoHelpers.snmpGet(
                        snmpClient, snmp, target, dot1dBasePortIfIndexOid + "." + bridgePort);
                // If bridge port 3 has an ifIndex entry of 12, interface 12 is queried below. With
                // no entry, interface 3 is queried.
                int ifIndex = ifIndexVar != null ? ifIndexVar.toInt() : bridgePort;

                Variable nameVar = ObbevoHelpers.snmpGet(
                        snmpClient, snmp, target, "1.3.6.1.2.1.31.1.1.1.1." + ifIndex);  // ifName
                String ifName = nameVar != null ? nameVar.toString() : null;
                if (ifName == null) {
                    // When no ifName comes back, the name is built from the index, for example
                    // "Puerto #12".
                    ifName = "Puerto #" + ifIndex;
                }

                Integer operStatus = null;
                Variable operVar = ObbevoHelpers.snmpGet(
                        snmpClient, snmp, target, "1.3.6.1.2.1.2.2.1.8." + ifIndex);  // ifOperStatus
                if (operVar != null) operStatus = operVar.toInt();

                Integer adminStatus = null;
                Variable adminVar = ObbevoHelpers.snmpGet(
                        snmpClient, snmp, target, "1.3.6.1.2.1.2.2.1.7." + ifIndex);  // ifAdminStatus
                if (adminVar != null) adminStatus = adminVar.toInt();

                // Insert a space between a letter and the digit after it ("Gi0/1" -> "Gi 0/1").
                SwitchVendor tipo = this.portMode;
                // The letter-digit spacing applies only when portMode maps to 1 in the generated
                // switch map; other modes keep the name as returned.
                if (TipoPlantillaMappings.$SwitchMap$app$ui2$TipoPlantilla[tipo.ordinal()] == 1) {
                    Pattern regex = Pattern.compile("([A-Za-z])(\\d)");
                    String replaced = regex.matcher(ifName).replaceAll("$1 $2");
                    ifName = replaced;
                }

                // Each status stays null when it could not be read, and is true only for the value
                // 1.
                Boolean isUp = operStatus != null ? operStatus == 1 : null;  // up(1)
                Boolean isAdminUp = adminStatus != null ? adminStatus == 1 : null;  // up(1)

                portResult = new PortResult(ifName, isUp, isAdminUp);
            } finally {
                try {
                    snmp.close();
                } catch (Exception ce) {
                    Log.w("OBBEVO_TESTER", "Error cerrando sesión SNMP", ce);
                }
            }

            return portResult;
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves invokeSuspend unchanged through the
            // generic rethrow helper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
