/*
 * Shows a full-screen camera that can take a photo or record a video, then hands the result to a
 * publishing form or back to the caller. initView reads the code and activity intent extras,
 * configures the JCameraView and installs its error, capture and button listeners. onResume and
 * onPause pass the lifecycle on to the camera view. A captured bitmap is saved as a JPEG by
 * getFile before it is handed on. Every successful capture or recording ends by finishing this
 * activity.
 */
package com.soldanor.gzq.mould.activity.release;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.soldanor.gzq.mould.R;
import com.hacker.fujie.network.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class PhotoActivity extends BaseActivity {

    /**
     * Assigned in initView and then used by onResume and onPause, so it must be set before the
     * activity first resumes.
     */
    private JCameraView jCameraView;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_photo);
    }

    @Override
    protected void initView() {
        // Both extras are read once and captured by the listeners below: code chooses between
        // forwarding and returning a photo, and activity chooses the target form.
        final String code = getIntent().getStringExtra("code");
        final String activity = getIntent().getStringExtra("activity");
        //初始化控件
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        jCameraView.setFeatures(259);//拍照和录像
        jCameraView.setMediaQuality(1600000);//设置录制清晰度
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "open camera error");
            }

            @Override
            public void AudioPermissionError() {
                Log.i("CJT", "AudioPermissionError");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // With code "1", a new form opens holding the photo ("photoList", "dataType" 1).
                // Any other code returns the path to the caller with result code 101, and the
                // caller must check for that value.
                File photo = getFile(bitmap);
                if (!photo.exists()) {
                    Toast.makeText(PhotoActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, code "1" with activity "3" forwards the photo to QuizActivity,
                // while code "2" returns the path to the caller without opening any form.
                if (code.equals("1")) {
                    Intent intent;
                    // Values "1" to "5" each pick a specific form; any other activity value, such
                    // as "6", falls through to ReleaseFourActivity.
                    if (activity.equals("1")) {
                        intent = new Intent(PhotoActivity.this, ReleaseInfoActivity.class);
                    } else if (activity.equals("2")) {
                        intent = new Intent(PhotoActivity.this, ReleaseDataActivity.class);
                    } else if (activity.equals("3")) {
                        intent = new Intent(PhotoActivity.this, QuizActivity.class);
                    } else if (activity.equals("4")) {
                        intent = new Intent(PhotoActivity.this, ReleaseDemandActivity.class);
                    } else if (activity.equals("5")) {
                        intent = new Intent(PhotoActivity.this, ReleaseSupplyActivity.class);
                    } else {
                        intent = new Intent(PhotoActivity.this, ReleaseFourActivity.class);
                    }
                    intent.putStringArrayListExtra("photoList", new ArrayList<>(Arrays.asList(photo.getPath())));
                    intent.putExtra("dataType", 1);
                    // quizType is copied from this activity's own intent, with 1 used when the
                    // extra is absent.
                    intent.putExtra("quizType", getIntent().getIntExtra("quizType", 1));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("path", photo.getPath());
                    // The result reaches the caller when finish runs below, and the caller reads
                    // the saved file from the "path" extra.
                    setResult(101, intent);
                }
                // Finishing on both branches keeps the camera off the back stack, so pressing Back
                // in the opened form does not return here.
                finish();
            }

            // Recording always opens a new form, whatever the code extra is, holding the video
            // ("video", "dataType" 2).
            @Override
            public void recordSuccess(String url, Bitmap bitmap) {
                Intent intent;
                // This is the same activity-to-form choice as in captureSuccess; when a form is
                // added, both chains must be changed together.
                if (activity.equals("1")) {
                    intent = new Intent(PhotoActivity.this, ReleaseInfoActivity.class);
                } else if (activity.equals("2")) {
                    intent = new Intent(PhotoActivity.this, ReleaseDataActivity.class);
                } else if (activity.equals("3")) {
                    intent = new Intent(PhotoActivity.this, QuizActivity.class);
                } else if (activity.equals("4")) {
                    intent = new Intent(PhotoActivity.this, ReleaseDemandActivity.class);
                } else if (activity.equals("5")) {
                    intent = new Intent(PhotoActivity.this, ReleaseSupplyActivity.class);
                } else {
                    intent = new Intent(PhotoActivity.this, ReleaseFourActivity.class);
                }
                intent.putExtra("video", url);
                intent.putExtra("dataType", 2);
                intent.putExtra("quizType", getIntent().getIntExtra("quizType", 1));
                startActivity(intent);
                Log.i("CJT", "url = " + url);
                finish();
            }
        });
        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Closes the camera without calling setResult, so a caller waiting for result code
                // 101 gets the default canceled result instead.
                PhotoActivity.this.finish();
            }
        });
        //右边按钮点击事件
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The right button only shows a toast and leaves the camera open.
                Toast.makeText(PhotoActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause below so the camera view is told about each transition into and out
        // of the foreground.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses the whole bitmap into memory at JPEG quality 50 before any file is created.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        final Date date = new Date();
        final long timeStamp = date.getTime();

        // The file name is the current time in milliseconds, so a capture at time 12345 ms would
        // be saved as 12345.jpg in the external storage root.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + timeStamp + ".jpg");
        try {
            // Any failure while writing is logged and the partial file is removed, so the
            // returned File then does not exist.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);

            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int len;
            // Copies the bytes in 102400-byte chunks; a 250000-byte JPEG takes three reads of
            // 102400, 102400 and 45200 bytes, and then read returns -1.
            byte[] buffer = new byte[1024 * 100];
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        // The File is returned whether or not the write succeeded, so callers must check exists(),
        // as captureSuccess does.
        return file;
    }
}
