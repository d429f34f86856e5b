package uniffi.obbevo_dwg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The DWG bindings: a segment survives the trip through a RustBuffer, and read failures come back as PlanoException. */
public class DwgBindingsTest {

    @Test
    public void segmentCrossesARustBufferUnchanged() {
        SegmentoPlano segment = new SegmentoPlano(1.5, -2.0, 30.25, 4.0, "Muros", (byte) 255, (byte) 128, (byte) 0, -1L, null);
        RustBuffer.ByValue buffer = FfiConverterTypeSegmentoPlano.INSTANCE.lower(segment);
        assertEquals(4 * 8 + 4 + 5 + 3 + 8, buffer.len);
        SegmentoPlano back = FfiConverterTypeSegmentoPlano.INSTANCE.lift(buffer);
        assertEquals(segment, back);
        assertEquals(-1L, back.getEntidad_s_VKNKU());
        assertEquals(255, back.getR_w2LRezQ() & 0xff);
    }

    @Test
    public void readFailuresComeBackAsPlanoException() throws Exception {
        File missing = new File(System.getProperty("java.io.tmpdir"), "no-existe-" + System.nanoTime() + ".dwg");
        try {
            Obbevo_dwgKt.leerSegmentosPlano(missing.getPath());
            fail("expected PlanoException");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof PlanoException.Lectura && e.getMessage().contains(missing.getName()));
        }
        File plan = File.createTempFile("plano", ".dwg");
        Files.write(plan.toPath(), new byte[] {'A', 'C', '1', '0', '3', '2'});
        try {
            Obbevo_dwgKt.leerTextosPlano(plan.getPath());
            fail("expected PlanoException");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof PlanoException.FormatoNoSoportado);
        } finally {
            plan.delete();
        }
    }
}
