/*
 * A press-and-hold button that records a voice message. Pressing shows a dialog, prepares and
 * starts the AudioRecorder, and polls its amplitude every 100 ms to update a volume icon. Sliding
 * the finger up more than 100 px marks the take as cancelled, and moving back within 50 px
 * restores it. Releasing stops the recorder and then either deletes the file (when cancelled or
 * shorter than a second) or passes duration, path and name to the listener. state, cancelled and
 * amplitude are shared with the handler and runnable helpers of this package.
 */
package com.pellatra.goodfriendapplication.chat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pellatra.goodfriendapplication.R;

public class RecordButton extends Button {
    private Dialog recordDialog;
    private Context context;
    private float touchStartY;
    private ImageView dialogIcon;
    private TextView dialogText;
    /**
     * 1 while recording and 0 when idle. Only ACTION_DOWN sets it to 1, and only when a recorder
     * is present.
     */
    int state = 0;
    /**
     * Whole seconds of the last take, kept as a float.
     */
    private float recordSeconds = 0;
    double amplitude = 0;
    boolean cancelled = false;
    /**
     * Set by setAudioRecord. Without it, ACTION_DOWN only shows the dialog and state stays 0.
     */
    AudioRecorder audioRecorder;
    private UrlsCallback recordListener;

    /**
     * startTime and stopTime are wall-clock milliseconds taken around the recording.
     */
    private long startTime;

    private long stopTime;

    private Runnable amplitudeTask = new RecordTimerRunnable(this);

    @SuppressLint("HandlerLeak")
    Handler amplitudeHandler = new RecordHandler(this);


    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordButton(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Picks one of 14 level images from the last amplitude. The steps are 1000 wide from 1000 to
     * 10000, then wider. For example, 2500 falls in 2000 to 3000 and shows v4, and anything from
     * 15000 up shows v14.
     */
    private void updateVolumeIcon() {
        if (amplitude < 300) {
            dialogIcon.setImageResource(R.drawable.v1);
        } else if (amplitude >= 300 && amplitude < 1000) {
            dialogIcon.setImageResource(R.drawable.v2);
        } else if (amplitude >= 1000 && amplitude < 2000) {
            dialogIcon.setImageResource(R.drawable.v3);
        } else if (amplitude >= 2000 && amplitude < 3000) {
            dialogIcon.setImageResource(R.drawable.v4);
        } else if (amplitude >= 3000 && amplitude < 4000) {
            dialogIcon.setImageResource(R.drawable.v5);
        } else if (amplitude >= 4000 && amplitude < 5000) {
            dialogIcon.setImageResource(R.drawable.v6);
        } else if (amplitude >= 5000 && amplitude < 6000) {
            dialogIcon.setImageResource(R.drawable.v7);
        } else if (amplitude >= 6000 && amplitude < 7000) {
            dialogIcon.setImageResource(R.drawable.v8);
        } else if (amplitude >= 7000 && amplitude < 8000) {
            dialogIcon.setImageResource(R.drawable.v9);
        } else if (amplitude >= 8000 && amplitude < 9000) {
            dialogIcon.setImageResource(R.drawable.v10);
        } else if (amplitude >= 9000 && amplitude < 10000) {
            dialogIcon.setImageResource(R.drawable.v11);
        } else if (amplitude >= 10000 && amplitude < 12000) {
            dialogIcon.setImageResource(R.drawable.v12);
        } else if (amplitude >= 12000 && amplitude < 15000) {
            dialogIcon.setImageResource(R.drawable.v13);
        } else if (amplitude >= 15000) {
            dialogIcon.setImageResource(R.drawable.v14);
        }
    }

    /**
     * The dialog is built on the first call and reused after that. Signal 1 shows the cancel icon
     * and the release-to-cancel text; any other value shows the normal prompt. The button label is
     * updated in both cases.
     */
    private void showRecordDialog(int signal) {
        if (recordDialog == null) {
            recordDialog = new Dialog(context, R.style.RecordDialog);
            recordDialog.setContentView(R.layout.dialog_record);
            dialogIcon = (ImageView) recordDialog.findViewById(R.id.public_service_dialog_record_icon);
            dialogText = (TextView) recordDialog.findViewById(R.id.public_service_dialog_record_text);
        }
        switch (signal) {
            case 1:
                dialogIcon.setImageResource(R.drawable.cancel_record_button);
                dialogText.setText("松开手指可取消录音");
                setText("松开手指 取消录音");
                break;
            default:
                dialogText.setText("向上滑动可取消录音");
                setText("松开手指 完成录音");
                break;
        }
        dialogText.setTextSize(14);
        recordDialog.show();
    }

    private void initView(Context context) {
        this.context = context;
        setText("按住 说话");
    }

    private void showToast(String whatToSay) {
        Toast toast = new Toast(context);
        // The toast shows the inflated toast_show_short_time layout, centred on screen.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_show_short_time, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Runs only while recording and not cancelled. Each run reschedules itself through the
     * handler, so the chain stops by itself once state or cancelled changes.
     */
    final void pollAmplitude() {
        if (state == 1 && !cancelled) {
            amplitude = audioRecorder.getAmplitude();
            updateVolumeIcon();
            amplitudeHandler.sendEmptyMessageDelayed(1, 100);
        }
    }

    public String getRecordedTime() {
        // Truncates: 3.0 becomes "3".
        return "" + (int) recordSeconds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second down while already recording is ignored.
                if (state != 1) {
                    showRecordDialog(0);
                    touchStartY = event.getY();
                    if (audioRecorder != null) {
                        audioRecorder.prepareRecorder();
                        // state is set before startRecording so that pollAmplitude passes its
                        // check. If the start fails, getAmplitude just returns 0.
                        state = 1;
                        audioRecorder.startRecording();
                        startTime = System.currentTimeMillis();
                        pollAmplitude();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (state == 1) {
                    state = 0;
                    if (recordDialog.isShowing())
                        recordDialog.dismiss();
                    audioRecorder.stopRecording();
                    stopTime = System.currentTimeMillis();
                    // The long division happens before the float conversion, so 1999 ms gives 1
                    // and 999 ms gives 0, which the check below treats as too short.
                    recordSeconds = (stopTime - startTime) / 1000;
                    amplitude = 0;
                    // Cancelling wins over the length check, and only a take of at least 1 second
                    // that was not cancelled reaches the listener.
                    if (cancelled) {
                        audioRecorder.deleteFile();
                    } else if (recordSeconds < 1) {
                        showToast("时间太短  录音失败");
                        audioRecorder.deleteFile();
                    } else if (recordListener != null) {
                        // Order matters to RecordFinishedHandler: [0] is the seconds, [1] the full
                        // path and [2] the file name without extension.
                        String[] recordData = {getRecordedTime(), audioRecorder.getFilePath(), audioRecorder.getFileName()};
                        recordListener.onFilesReady(recordData);
                    }
                    // Reset for the next press, whatever the outcome.
                    cancelled = false;
                    setText("按住 说话");
                }
                break;

            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                // Y grows downward, so a start of 800 and a current 650 give 150, which is more
                // than 100 and cancels. A gap between 50 and 100 leaves the state unchanged.
                if (touchStartY - touchY > 100) {
                    cancelled = true;
                    showRecordDialog(1);
                }
                if (touchStartY - touchY < 50) {
                    cancelled = false;
                    // The cancelled state stopped the polling chain, so returning below 50 px
                    // starts it again.
                    if (recordDialog.isShowing())
                        pollAmplitude();
                    showRecordDialog(0);
                }
                break;
        }
        // Returning true claims the gesture, so this view keeps getting the MOVE and UP events
        // after DOWN.
        return true;
    }

    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setRecordListener(UrlsCallback recordListener) {
        this.recordListener = recordListener;
    }
}
