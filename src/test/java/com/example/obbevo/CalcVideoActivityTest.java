/*
 * Checks the video-storage calculator. The bitrate field is filled on startup from the default
 * frame rate and resolution and is halved by choosing H.265. The number of days a 2 TB disk holds
 * at 90 % usable space is then computed from that bitrate.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The suggested bitrate follows the codec, and a 2 TB disk's days follow from it. */
@RunWith(RobolectricTestRunner.class)
public class CalcVideoActivityTest {

    @Test
    public void codecSetsBitrateAndDiskGivesDays() {
        CalcVideoActivity activity = Robolectric.buildActivity(CalcVideoActivity.class).setup().get();
        // 15 fps, 1080p (factor 2), H.264: 15/15 × 2 × 1 = 2 Mbps; H.265 halves it
        assertEquals("2", text(activity, R.id.etBitrate));
        // The codec button rewrites the bitrate field itself, and the later calculation reads that
        // field.
        activity.findViewById(R.id.btnCompH265).performClick();
        assertEquals("1", text(activity, R.id.etBitrate));

        type(activity, R.id.etNumCamaras, "4");
        type(activity, R.id.etHorasDia, "12");
        type(activity, R.id.etAprovechable, "90");
        type(activity, R.id.etDiscoCapacidad, "2");
        activity.findViewById(R.id.btnCalcularVideo).performClick();

        // 1 Mbps × 10.8 GB × 12/24 h = 5.4 GB a camera a day, 21.6 GB for 4; 2000 GB × 0.9 / 21.6 = 83.3
        assertEquals("TIEMPO ESTIMADO", text(activity, R.id.tvTituloResultado));
        // 83.3 days is shown as the whole number 83.
        assertEquals("83 Días", text(activity, R.id.tvResultadoDias));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultadoVideo).getVisibility());
    }
}
