/*
 * Tests GTImageButton through its Swing peer: placeTheButton shows a 48x48 button with three
 * images and both handlers on a form, then each test sends mouse events to the peer on Swing's
 * thread. It then checks the colour painted at the centre and the text that the handlers appended
 * to raised. Ui.closeAll runs first, so Ui.window("Buttons") can only find this test's form.
 */
package com.cyvarex.ireport.ui;

import static org.junit.Assert.assertEquals;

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
import org.junit.Before;
import org.junit.Test;

public class GTImageButtonTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with a new button and
     * an empty raised log.
     */
    GTImageButton button = new GTImageButton();
    /**
     * The Swing component that shows the button. It is set inside placeTheButton after the form is
     * shown, and the mouse and paint helpers use it.
     */
    Component peer;
    String raised = "";

    /**
     * Reached only through the EventHandler built in placeTheButton. Delegate looks the method up
     * by name, so renaming it makes setup fail with IllegalArgumentException.
     */
    private void clicked(Object sender, Event e) {
        raised += "click ";
    }

    private void changed(Object sender, Event e) {
        // Reads the pressed state when the event is raised, so the log records the state after
        // each change.
        raised += "pressed=" + button.getPressed() + " ";
    }

    @Before
    public void placeTheButton() throws Exception {
        Ui.closeAll();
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
            // The button is the form's only control, so the content pane's first child is taken as
            // its peer.
            peer = ((JFrame) Ui.window("Buttons")).getContentPane().getComponent(0);
        });
    }

    private void mouse(int id, int x) throws Exception {
        // Sends the event at (x, 10) with button 1 and no modifiers. x = 10 lies inside the
        // 48-pixel button and x = 100 lies outside it.
        Ui.run(() -> peer.dispatchEvent(new MouseEvent(peer, id, 0, 0, x, 10, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * Sends only a press and a release, with no MOUSE_CLICKED, so anything the test sees raised
     * comes from that pair.
     */
    private void click() throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, 10);
        mouse(MouseEvent.MOUSE_RELEASED, 10);
    }

    /** The colour painted: img1 is green, img2 blue, img3 grey. */
    private String painted() throws Exception {
        // Paints off-screen and reads the centre pixel (24, 24). toHexString drops leading zeros,
        // so a pure green pixel would read "ff00", not "00ff00".
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Ui.run(() -> peer.paint(image.getGraphics()));
        return Integer.toHexString(image.getRGB(24, 24) & 0xffffff);
    }

    @Test
    public void clickRaisesButtonClickUnlessReleasedOutside() throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, 10);
        // While the button is held it shows img2, and after the release it shows img1 again.
        assertEquals("337ab7", painted());
        mouse(MouseEvent.MOUSE_RELEASED, 10);
        assertEquals("5cb85c", painted());
        mouse(MouseEvent.MOUSE_PRESSED, 10);
        // The second press is dragged to x = 100, outside the button, and released there, so the
        // log keeps only the first click. No "pressed=" entry appears either, because stateChanged
        // is not expected unless toggle is set.
        mouse(MouseEvent.MOUSE_DRAGGED, 100);
        mouse(MouseEvent.MOUSE_RELEASED, 100);
        assertEquals("click ", raised);
    }

    @Test
    public void toggleLatchesAndRaisesStateChanged() throws Exception {
        button.setToggle(true);
        click();
        // In toggle mode the first click latches the button (blue) and the second click frees it
        // (green).
        assertEquals("337ab7", painted());
        click();
        assertEquals("5cb85c", painted());
        Ui.run(() -> button.setPressed(true));
        assertEquals("337ab7", painted());
        // setPressed(true) from code paints the pressed image but adds no third log entry, so only
        // user clicks raise stateChanged.
        assertEquals("pressed=true pressed=false ", raised);
    }

    @Test
    public void disabledPaintsImg3AndRaisesNothing() throws Exception {
        Ui.run(() -> button.setEnabled(false));
        click();
        button.setToggle(true);
        click();
        // A disabled button paints img3 and raises nothing, even after toggle is switched on.
        assertEquals("999999", painted());
        assertEquals("", raised);
    }

    @Test
    public void classInfoHandsThePropertiesAndEventsToADesigner() {
        GTImageButton.ClassInfo info = new GTImageButton.ClassInfo();
        // IProperties and IEvents each declare one method, so lambdas can stand in for a designer
        // here.
        info.getProperties(p -> raised += p.getName() + ":" + p.getType().getSimpleName() + " ");
        info.getEvents(e -> raised += e.getName() + ":" + e.getType().getSimpleName() + " ");
        // The order is part of the contract: the three images, then toggle and enabled, then the
        // two events.
        assertEquals("img1:Image img2:Image img3:Image toggle:boolean enabled:boolean buttonClick:EventHandler stateChanged:EventHandler ", raised);
    }
}
