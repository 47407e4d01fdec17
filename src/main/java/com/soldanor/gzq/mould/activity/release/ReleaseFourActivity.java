package com.soldanor.gzq.mould.activity.release;

/**
 * The four-leisure release opened from the camera screen ({@link PhotoActivity}) for the idle
 * release: its capture comes in the extras the form reads ("photoList" or "video", with
 * "dataType"), as if it had been picked there.
 */
public class ReleaseFourActivity extends FourLeisureReleaseInfoActivity {
}
