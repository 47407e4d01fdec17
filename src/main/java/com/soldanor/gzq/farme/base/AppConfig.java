/*
 * Keeps app settings as string key/value pairs in a properties file named config, inside the
 * app-private directory that Context.getDir returns for config, reached through one shared
 * instance. Every read loads the whole file again. Every set or remove loads it, changes that copy
 * and rewrites the whole file, so nothing is cached between calls. Read and write failures are
 * printed and swallowed, so a missing file reads as no settings.
 */
package com.soldanor.gzq.farme.base;

import android.content.Context;
import android.os.Environment;

import com.soldanor.gzq.farme.utils.StreamUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Loader of application global settings that are used multi times
 */
public class AppConfig{
	/**
	 * Built once at class initialisation from the external storage root, and ends in a separator
	 * so a file name can be appended directly.
	 */
	public final static String DEFAULT_SAVE_IMAGE_PATH = 
			Environment.getExternalStorageDirectory() + File.separator + "DHDX" + File.separator + "dx_img" + File.separator;
	public final static String DEFAULT_SAVE_FILE_PATH = 
			Environment.getExternalStorageDirectory() + File.separator + "DHDX" + File.separator + "download" + File.separator;
	
	
	public final static String KEY_CHECK_UPDATE = "KEY_CHECK_UPDATE";
	public final static String KEY_LOAD_IMAGE = "KEY_LOAD_IMAGE";
	public final static String KEY_DOUBLE_CLICK_EXIT = "KEY_DOUBLE_CLICK_EXIT";
	public final static String KEY_NOTIFICATION_DISABLE_WHEN_EXIT = "KEY_NOTIFICATION_DISABLE_WHEN_EXIT";
	private final static String APP_CONFIG = "config";
	
	private Context mContext;
	private static AppConfig appConfig;
	
	/**
	 * Only the first caller's context is kept; later calls return the same instance and ignore
	 * their argument.
	 */
	public static AppConfig getAppConfig( Context context ){
		if( appConfig == null ){
			appConfig = new AppConfig();
			appConfig.mContext = context;
		}
		return appConfig;
	}

	/**
	 * 获取相关属性
	 */
	public  String get( String key ){
		Properties properties = get();
		return ( properties != null ) ? properties.getProperty( key ) : null;
	}
	
	/**
	 * 获取配置文件属性的Properties对象
	 */
	public Properties get(){
		// Returns an empty Properties when the file is absent or cannot be read, so a first read
		// before any set yields no keys rather than an error.
		FileInputStream fis = null;
		Properties properties = new Properties();
		try{
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			fis = new FileInputStream( dirConf.getPath() + File.separator + APP_CONFIG );
			properties.load(fis);
		}catch( Exception e ){
			e.printStackTrace();
		}finally{
			StreamUtil.close(fis);
		}
		
		return properties;
	}
	
	/**
	 * 保存配置文件属性
	 * @param ps
	 */
	private void setProps( Properties ps ){
		FileOutputStream fos = null;
		
		try{
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			// Must name the same file that get() reads, so the rewritten contents are what the
			// next read sees.
			File confFile = new File( dirConf, APP_CONFIG );
			fos = new FileOutputStream( confFile );
			ps.store( fos, null );
			fos.flush();
		}catch( Exception e ){
			e.printStackTrace();
		}finally{
			StreamUtil.close(fos);
		}
	}
	
	/**
	 * 设置配置文件中的数据
	 * @param key
	 * @param value
	 */
	public void set( String key, String value ){
		Properties properties = get();
		// Properties rejects a null key or value with NullPointerException before anything is
		// written.
		properties.setProperty(key, value);
		setProps( properties );
	}
	
	/**
	 * 移除相关属性
	 * @param key
	 */
	public void remove( String... key ){
		Properties properties = get();
		// Keys that are not present are skipped; the file is rewritten even when nothing was
		// removed or no keys were passed.
		for( String k : key ){
			properties.remove(k);
		}
		setProps( properties );
	}
	
}
