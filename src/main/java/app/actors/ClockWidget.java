/*
 * Wall-clock group that stacks a face and two hand images and turns the hands once to the current
 * local hour and minute. Endless rotate actions then keep them turning. Scene2d rotation runs
 * counter-clockwise, so the angles are negated to turn clockwise.
 */
package app.actors;

import app.game.GameScreen;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import u1.Group;
import ui.Image;
import v1.Actions;

public class ClockWidget extends Group {
    private final Image clockFace;
    private final Image minuteHand;
    private final Image hourHand;

    public ClockWidget(GameScreen rEnv) {
        clockFace = new Image(rEnv.getSkin().getRegion("wallClock"));
        minuteHand = new Image(rEnv.getSkin().getRegion("wallClockLongHand"));
        hourHand = new Image(rEnv.getSkin().getRegion("wallClockShortHand"));

        hourHand.setOrigin(4);
        // Each hand's bottom edge sits at the face centre, so it pivots from there when rotated.
        hourHand.setPosition((clockFace.getX() + clockFace.getWidth() / 2) - hourHand.getWidth() / 2,
                (clockFace.getY() + clockFace.getHeight() / 2));
        minuteHand.setOrigin(4);
        minuteHand.setPosition((clockFace.getX() + clockFace.getWidth() / 2) - hourHand.getWidth() / 2,
                (clockFace.getY() + clockFace.getHeight() / 2));

        // If the time can't be read or parsed, the exception is dropped and both hands keep
        // rotation 0.
        try {
            int hour = Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime()));
            int minute = Integer.parseInt(new SimpleDateFormat("mm").format(Calendar.getInstance().getTime()));
            hourHand.setRotation(-GameScreen.randomizer.hourAngleOf(hour, minute, 0));
            minuteHand.setRotation(-GameScreen.randomizer.minuteAngleOf(hour, minute, 0));
        } catch (Exception e) {
        }
        // Minus one degree every 120 seconds on the hour hand, and minus six degrees
        // every 60 seconds on the minute hand.
        hourHand.addAction(Actions.forever(Actions.rotateBy(-1, 120)));
        minuteHand.addAction(Actions.forever(Actions.rotateBy(-6, 60)));

        setSize(clockFace.getWidth(), clockFace.getHeight());
        // The face is added first and the hour hand last, so the hands draw over the face with the
        // hour hand on top.
        addActor(clockFace);
        addActor(minuteHand);
        addActor(hourHand);
    }

    public void stop() {
        hourHand.q();
        minuteHand.q();
    }
}
