// Example of GTImageButton: a plain button, a toggle button, and a check box that enables or
// disables both; the label tells what each button raised. Run from the repository root:
//   java -cp target/classes examples/ImageButtonExample.java
// img1.png (up), img2.png (down) and img3.png (disabled) are blank placeholders.

import com.cyvarex.ireport.ui.GTImageButton;
import com.ms.wfc.app.Application;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Image;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;

/**
 * Only the toggle button reports StateChanged, and only the plain button reports ButtonClick. The
 * check box enables or disables both buttons together, and the label shows the last event.
 */
public class ImageButtonExample extends Form {
    GTImageButton buttonPlain = new GTImageButton();
    GTImageButton buttonToggle = new GTImageButton();
    CheckBox checkBoxEnabled = new CheckBox();
    Label labelEvents = new Label();

    public ImageButtonExample() {
        initForm();
    }

    private void initForm() {
        // The image paths are resolved against the working directory.
        Image up = new Bitmap("examples/img1.png");
        Image down = new Bitmap("examples/img2.png");
        Image disabled = new Bitmap("examples/img3.png");
        this.setText("GTImageButton example");
        this.setClientSize(new Point(260, 120));
        // Both buttons share the same three images and the same 48 by 48 size. They differ only in
        // position, toggle mode and the event they listen for.
        for (GTImageButton b : new GTImageButton[] {buttonPlain, buttonToggle}) {
            b.setSize(new Point(48, 48));
            b.setImg1(up);
            b.setImg2(down);
            b.setImg3(disabled);
        }
        buttonPlain.setLocation(new Point(8, 8));
        // The handler is found by the method name in this string, so renaming
        // buttonPlain_buttonClick means changing the string too.
        buttonPlain.addOnButtonClick(new EventHandler(this, "buttonPlain_buttonClick"));
        buttonToggle.setLocation(new Point(72, 8));
        // Toggle mode is set only here, and the state handler below reads getPressed.
        buttonToggle.setToggle(true);
        buttonToggle.addOnStateChanged(new EventHandler(this, "buttonToggle_stateChanged"));
        checkBoxEnabled.setLocation(new Point(8, 64));
        checkBoxEnabled.setSize(new Point(120, 20));
        checkBoxEnabled.setText("Enabled");
        // The box starts checked, and each click copies its checked state to both buttons.
        checkBoxEnabled.setChecked(true);
        checkBoxEnabled.addOnClick(new EventHandler(this, "checkBoxEnabled_click"));
        labelEvents.setLocation(new Point(8, 92));
        labelEvents.setSize(new Point(248, 20));
        labelEvents.setText("Click a button");
        // Nothing appears on the form until the controls are handed to it here.
        this.setNewControls(new Control[] {buttonPlain, buttonToggle, checkBoxEnabled, labelEvents});
    }

    private void buttonPlain_buttonClick(Object sender, Event e) {
        labelEvents.setText("ButtonClick");
    }

    private void buttonToggle_stateChanged(Object sender, Event e) {
        // The label shows whatever getPressed returns when the event is handled.
        labelEvents.setText("StateChanged, pressed: " + buttonToggle.getPressed());
    }

    private void checkBoxEnabled_click(Object sender, Event e) {
        // Both buttons read the same checked value, so they always end up with the same enabled
        // state.
        buttonPlain.setEnabled(checkBoxEnabled.getChecked());
        buttonToggle.setEnabled(checkBoxEnabled.getChecked());
    }

    public static void main(String[] args) {
        Application.run(new ImageButtonExample());
    }
}
