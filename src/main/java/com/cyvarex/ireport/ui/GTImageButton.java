/*
 * Owner-drawn button that paints one of three images at its top-left corner: img1 when released,
 * img2 when pressed and img3 when disabled. The mouse handlers drive it: mouse-move tracks whether
 * the pointer is inside, mouse-down shows img2, and mouse-up either raises buttonClick or, in
 * toggle mode, flips the latched state and raises stateChanged. Each handler updates toDraw and
 * calls invalidate, and the paint handler draws whatever toDraw holds. The button keeps its own
 * enabled flag, which blocks input and both events and forces img3.
 */
package com.cyvarex.ireport.ui;

import com.ms.lang.Delegate;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.DescriptionAttribute;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.EventInfo;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.core.PropertyInfo;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Image;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Point;

public class GTImageButton extends Control {

    private String text;
    private Image img1;
    private Image img2;
    private Image img3;
    /**
     * The image drawn on the next paint. Handlers switch it among img1, img2 and img3 and then
     * invalidate.
     */
    private Image toDraw;
    private boolean toggle;
    /**
     * True while the pointer is within bounds. It starts true, so a press and release with no
     * prior mouse move still counts as inside.
     */
    private boolean enter;
    private boolean enabled;
    /**
     * True between mouse-down and mouse-up; it lets a drag back inside show img2 again.
     */
    private boolean pressed;
    /**
     * Latched down state of a toggle button, changed by mouse-up in toggle mode and by setPressed.
     */
    private boolean buttonDown;
    /**
     * Identity keys under which handlers for the two custom events are stored.
     */
    private static final Object EVENT_BUTTONCLICK = new Object();
    private static final Object EVENT_STATECHANGED = new Object();

    public boolean getToggle() {
        return toggle;
    }

    private void GTImageButton_mouseMove(Object source, MouseEvent e) {

        // The bounds test is inclusive, so x equal to the width still counts as inside.
        if (e.x >= 0 && e.x <= this.getWidth() && e.y >= 0 && e.y <= this.getHeight()) {
            if (!enter) {
                enter = true;
                if (pressed) {
                    toDraw = img2;
                }
                // Changes only on crossing the edge: entering sets a white background and leaving
                // sets black. Leaving restores img1 unless a toggle is latched down.
                this.setBackColor(Color.WHITE);
                this.invalidate();
            }
        } else {
            if (enter) {
                enter = false;
                if (!buttonDown) {
                    toDraw = img1;
                }
                this.setBackColor(Color.BLACK);
                this.invalidate();
            }
        }
    }

    public void removeOnButtonClick(EventHandler value) {
        removeEventHandler(EVENT_BUTTONCLICK, value);
    }

    /**
     * Looks up the delegate registered under the key and invokes it as an EventHandler with this
     * button as the source; with no handler it does nothing.
     */
    protected void fireEvent(Object key, Event e) {
        Delegate handler = getEventHandler(key);
        if (handler != null) {
            ((EventHandler) handler).invoke(this, e);
        }
    }

    public void addOnStateChanged(EventHandler value) {
        addEventHandler(EVENT_STATECHANGED, value);
    }

    private void GTImageButton_paint(Object source, PaintEvent e) {

        // A disabled button always paints img3, whatever earlier handlers left in toDraw.
        if (!getEnabled()) {
            toDraw = img3;
        }

        if (toDraw != null) {
            e.graphics.drawImage(toDraw, 0, 0);
        }
    }

    public boolean getPressed() {
        return buttonDown;
    }

    /**
     * Acts only on toggle buttons and only when the value changes. It repaints but raises no
     * stateChanged, so changes made in code are silent.
     */
    public void setPressed(boolean b) {
        if (toggle && b != buttonDown) {
            if (!buttonDown) {
                toDraw = img2;
            } else {
                toDraw = img1;
            }
            buttonDown = b;
            this.invalidate();
        }
    }

    public GTImageButton() {
        initForm();
        enter = true;
        pressed = false;
        buttonDown = false;
        enabled = true;
    }

    public Image getImg3() {
        return img3;
    }

    public void setImg3(Image img3) {
        this.img3 = img3;
    }

    private void initForm() {
        this.setSize(new Point(303, 158));
        this.setText("GTImageButton");
        this.addOnMouseDown(new com.ms.wfc.ui.MouseEventHandler(this, "GTImageButton_mouseDown"));
        this.addOnMouseUp(new com.ms.wfc.ui.MouseEventHandler(this, "GTImageButton_mouseUp"));
        this.addOnMouseMove(new com.ms.wfc.ui.MouseEventHandler(this, "GTImageButton_mouseMove"));
        this.addOnPaint(new com.ms.wfc.ui.PaintEventHandler(this, "GTImageButton_paint"));
    }

    /**
     * Ignored while disabled; otherwise shows the pressed image until the button is released.
     */
    private void GTImageButton_mouseDown(Object source, MouseEvent e) {

        if (!getEnabled()) {
            return;
        }
        pressed = true;
        this.toDraw = img2;
        invalidate();
    }

    public void addOnButtonClick(EventHandler value) {
        addEventHandler(EVENT_BUTTONCLICK, value);
    }

    /**
     * Raises stateChanged only while the button is enabled.
     */
    protected void onStateChanged(Event e) {
        if (getEnabled()) {
            fireEvent(EVENT_STATECHANGED, e);
        }
    }

    public void setImg2(Image img2) {
        this.img2 = img2;
    }

    public Image getImg2() {
        return img2;
    }

    /**
     * Raises buttonClick only while the button is enabled.
     */
    protected void onButtonClick(Event e) {
        if (getEnabled()) {
            fireEvent(EVENT_BUTTONCLICK, e);
        }
    }

    public void setEnabled(boolean enabled) {

        // Re-enabling picks the image from the latched state, img2 if latched down and img1
        // otherwise. Disabling shows img3. Setting true while already enabled changes nothing.
        if (this.enabled != enabled && enabled) {
            if (!buttonDown) {
                toDraw = img1;
            } else {
                toDraw = img2;
            }
            this.invalidate();
        } else if (!enabled) {
            toDraw = img3;
            this.invalidate();
        }

        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void removeOnStateChanged(EventHandler value) {
        removeEventHandler(EVENT_STATECHANGED, value);
    }

    private void GTImageButton_mouseUp(Object source, MouseEvent e) {
        if (!getEnabled()) {
            return;
        }

        pressed = false;
        // A release outside the control only clears pressed: no click and no toggle.
        if (enter) {
            if (!toggle) {
                toDraw = img1;

                invalidate();

                onButtonClick(new com.ms.wfc.core.Event());
            } else {
                // Flips the latch: a down toggle goes up with img1, an up toggle goes down with
                // img2, and stateChanged follows the repaint.
                if (buttonDown) {
                    buttonDown = false;
                    toDraw = img1;
                } else {
                    buttonDown = true;
                    toDraw = img2;
                }

                invalidate();
                onStateChanged(new com.ms.wfc.core.Event());
            }
        }
    }

    /**
     * img1 also becomes the current image, so it is the picture shown first. setImg2 and setImg3
     * do not repaint.
     */
    public void setImg1(Image img1) {
        this.img1 = img1;
        toDraw = img1;
        this.invalidate();
    }

    public Image getImg1() {
        return img1;
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
    }

    /** Designer metadata describing the button's properties and events. */
    public static class ClassInfo extends Control.ClassInfo {

        /**
         * Each property name matches a getter and setter pair on the button; for example, img1
         * pairs with getImg1 and setImg1.
         */
        public static final PropertyInfo img1 = new PropertyInfo(GTImageButton.class, "img1", Image.class, com.ms.wfc.core.CategoryAttribute.Appearance, com.ms.wfc.core.LocalizableAttribute.NO, new DescriptionAttribute("Immagine 1."));
        public static final PropertyInfo img2 = new PropertyInfo(GTImageButton.class, "img2", Image.class, com.ms.wfc.core.CategoryAttribute.Appearance, com.ms.wfc.core.LocalizableAttribute.NO, new DescriptionAttribute("Immagine 2."));
        public static final PropertyInfo img3 = new PropertyInfo(GTImageButton.class, "img3", Image.class, com.ms.wfc.core.CategoryAttribute.Appearance, com.ms.wfc.core.LocalizableAttribute.NO, new DescriptionAttribute("Immagine 3."));
        public static final PropertyInfo toggle = new PropertyInfo(GTImageButton.class, "toggle", boolean.class, com.ms.wfc.core.CategoryAttribute.Appearance, com.ms.wfc.core.LocalizableAttribute.NO, new DescriptionAttribute("Bottone toggle?"));
        public static final PropertyInfo enabled = new PropertyInfo(GTImageButton.class, "enabled", boolean.class, com.ms.wfc.core.CategoryAttribute.Appearance, com.ms.wfc.core.LocalizableAttribute.NO, new DescriptionAttribute("Enabled?"));
        public static final EventInfo OnButtonClick = new EventInfo(GTImageButton.class, "buttonClick", EventHandler.class, com.ms.wfc.core.CategoryAttribute.Action, new DescriptionAttribute("Occurs when button is clicked!"));
        public static final EventInfo OnStateChanged = new EventInfo(GTImageButton.class, "stateChanged", EventHandler.class, com.ms.wfc.core.CategoryAttribute.Action, new DescriptionAttribute("Occurs when status is changed!"));

        /**
         * Adds the two custom events after the base Control events; the names buttonClick and
         * stateChanged match addOnButtonClick and addOnStateChanged.
         */
        public void getEvents(IEvents events) {
            super.getEvents(events);
            events.add(GTImageButton.ClassInfo.OnButtonClick);
            events.add(GTImageButton.ClassInfo.OnStateChanged);
        }

        public void getProperties(IProperties props) {
            super.getProperties(props);
            props.add(GTImageButton.ClassInfo.img1);
            props.add(GTImageButton.ClassInfo.img2);
            props.add(GTImageButton.ClassInfo.img3);
            props.add(GTImageButton.ClassInfo.toggle);
            props.add(GTImageButton.ClassInfo.enabled);
        }
    }
    Container components = new Container();
}
