package com.cyvarex.ireport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Point;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GTImageButtonTest {
    static final int UP = 0x5cb85c;
    static final int DOWN = 0x337ab7;
    static final int DISABLED = 0x999999;

    GTImageButton button = new GTImageButton();
    Component peer;
    int clicks;
    int changes;

    private void clicked(Object sender, Event e) {
        clicks++;
    }

    private void changed(Object sender, Event e) {
        changes++;
    }

    @Before
    public void placeTheButton() throws Exception {
        Ui.run(() -> {
            button.setImg1(new Bitmap("examples/img1.png"));
            button.setImg2(new Bitmap("examples/img2.png"));
            button.setImg3(new Bitmap("examples/img3.png"));
            button.setSize(new Point(48, 48));
            button.addOnButtonClick(new EventHandler(this, "clicked"));
            button.addOnStateChanged(new EventHandler(this, "changed"));
            Form form = new Form();
            form.setText("Buttons");
            form.setNewControls(new Control[] {button});
            form.show();
            peer = ((JFrame) Ui.window("Buttons")).getContentPane().getComponent(0);
        });
    }

    @After
    public void closeAll() {
        Ui.closeAll();
    }

    private void mouse(int id, int x) throws Exception {
        Ui.run(() -> peer.dispatchEvent(new MouseEvent(peer, id, 0, 0, x, 10, 1, false, MouseEvent.BUTTON1)));
    }

    private void click() throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, 10);
        mouse(MouseEvent.MOUSE_RELEASED, 10);
    }

    private int painted() throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Ui.run(() -> peer.paint(image.getGraphics()));
        return image.getRGB(24, 24) & 0xffffff;
    }

    @Test
    public void clickRaisesButtonClickUnlessReleasedOutside() throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, 10);
        assertEquals(DOWN, painted());
        mouse(MouseEvent.MOUSE_RELEASED, 10);
        assertEquals(UP, painted());
        assertEquals(1, clicks);
        mouse(MouseEvent.MOUSE_PRESSED, 10);
        mouse(MouseEvent.MOUSE_DRAGGED, 100);
        mouse(MouseEvent.MOUSE_RELEASED, 100);
        assertEquals(1, clicks);
        assertEquals(0, changes);
    }

    @Test
    public void toggleLatchesAndRaisesStateChanged() throws Exception {
        button.setToggle(true);
        click();
        assertTrue(button.getPressed());
        assertEquals(DOWN, painted());
        click();
        assertFalse(button.getPressed());
        assertEquals(UP, painted());
        assertEquals(2, changes);
        Ui.run(() -> button.setPressed(true));
        assertTrue(button.getPressed());
        assertEquals(DOWN, painted());
        assertEquals(2, changes);
        assertEquals(0, clicks);
    }

    @Test
    public void disabledPaintsImg3AndRaisesNothing() throws Exception {
        Ui.run(() -> button.setEnabled(false));
        click();
        button.setToggle(true);
        click();
        assertEquals(DISABLED, painted());
        assertEquals(0, clicks + changes);
    }

    @Test
    public void classInfoHandsThePropertiesAndEventsToADesigner() {
        StringBuilder s = new StringBuilder();
        GTImageButton.ClassInfo info = new GTImageButton.ClassInfo();
        info.getProperties(p -> s.append(p.getName()).append(':').append(p.getType().getSimpleName()).append(' '));
        info.getEvents(e -> s.append(e.getName()).append(':').append(e.getType().getSimpleName()).append(' '));
        assertEquals("img1:Image img2:Image img3:Image toggle:boolean enabled:boolean buttonClick:EventHandler stateChanged:EventHandler ", s.toString());
    }
}
