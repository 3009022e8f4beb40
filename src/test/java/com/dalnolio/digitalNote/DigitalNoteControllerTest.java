package com.dalnolio.digitalNote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnolio.model.DigitalNotePoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DigitalNoteControllerTest {

    @After
    public void clearStrokes() {
        System.clearProperty(BluetoothLeService.STROKES_PROPERTY);
    }

    @Test
    public void playedStrokeArrivesAsPoints() throws Exception {
        File strokes = File.createTempFile("strokes", ".txt");
        strokes.deleteOnExit();
        Files.write(strokes.toPath(), ("100 1500 0\n200 2000 300\n300 2500 310\n400 3000 320\n500 3500 330\n600 4000 0\n"
                + "# second stroke\n7000 9000 200\n7100 9100 0\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(BluetoothLeService.STROKES_PROPERTY, strokes.getPath());

        List<DigitalNotePoint> points = new ArrayList<>();
        DigitalNoteController[] controller = new DigitalNoteController[1];
        controller[0] = new DigitalNoteController(RuntimeEnvironment.getApplication(), new DigitalNoteControllerCallBack() {
            @Override
            public void onDrawPointNotify() {
                points.addAll(controller[0].getNewestPointArray());
            }
        }, BluetoothLeService.PEN_ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller[0].getDeviceConnectStatus());
        assertEquals(BluetoothLeService.PEN_NAME, controller[0].getNoteName());

        controller[0].setRealTimeMode();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        int[][] expected = {{100, 1500, 0}, {200, 2000, 300}, {300, 2500, 310}, {400, 3000, 320}, {500, 3500, 330},
                {600, 4000, 0}, {7000, 9000, 200}, {7100, 9100, 0}};
        assertEquals(expected.length, points.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], points.get(i).getX());
            assertEquals(expected[i][1], points.get(i).getY());
            assertEquals(expected[i][2], points.get(i).getP());
        }
    }
}
