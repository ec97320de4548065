/* Stand-in for UltimateAndroid's multi-image selector (com.marshalchen.common.uimodule.multi_image_selector),
 * not served by any registry: an Activity (UI built in code) that lists the device's pictures from
 * MediaStore in a grid, newest first, and returns the chosen file paths.
 * Extras read: "select_count_mode" int (0 = single: a tap returns that picture at once; 1 = multi: taps
 * toggle, the done button returns them; default 1), "max_select_count" int (most pictures in multi mode,
 * default 9), "show_camera" boolean (first cell takes a new picture with the camera app, default false).
 * Result: RESULT_OK with the String ArrayList extra "select_result" holding the file paths. */
package com.marshalchen.common.uimodule.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MultiImageSelectorActivity extends Activity {

	/**
	 * These extra keys and the mode values are private in this stub, unlike the library's
	 * MultiImageSelectorActivity, which declares them public so that callers can name them as
	 * constants; with this stub, callers have to pass the literal key strings and mode numbers.
	 */
	private static final String EXTRA_SHOW_CAMERA = "show_camera";
	private static final String EXTRA_SELECT_COUNT = "max_select_count";
	private static final String EXTRA_SELECT_MODE = "select_count_mode";
	private static final String EXTRA_RESULT = "select_result";
	private static final int MODE_SINGLE = 0;
	private static final int MODE_MULTI = 1;
	private static final int REQUEST_CAMERA = 100;
	private static final int REQUEST_PERMISSION = 101;
	private static final int COLUMNS = 3;

	private final List<String> images = new ArrayList<String>();
	private final ArrayList<String> selected = new ArrayList<String>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private ExecutorService executor;
	private LruCache<String, Bitmap> thumbnails;
	private final Map<ImageView, String> pendingThumbs = new WeakHashMap<ImageView, String>();

	private int mode;
	private int maxCount;
	private boolean showCamera;
	private Uri cameraUri;
	private int cellSize;

	private GridView grid;
	private ImageAdapter adapter;
	private Button doneButton;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
		maxCount = Math.max(1, intent.getIntExtra(EXTRA_SELECT_COUNT, 9));
		showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
		if (savedInstanceState != null) {
			ArrayList<String> kept = savedInstanceState.getStringArrayList(EXTRA_RESULT);
			if (kept != null) {
				selected.addAll(kept);
			}
			cameraUri = savedInstanceState.getParcelable("camera_uri");
		}
		executor = Executors.newFixedThreadPool(2);
		thumbnails = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
		cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		setContentView(buildContent());
		if (hasReadPermission()) {
			loadImages();
		} else {
			requestPermissions(new String[]{readPermission()}, REQUEST_PERMISSION);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(EXTRA_RESULT, selected);
		outState.putParcelable("camera_uri", cameraUri);
	}

	@Override
	protected void onDestroy() {
		executor.shutdownNow();
		super.onDestroy();
	}

	private View buildContent() {
		float density = getResources().getDisplayMetrics().density;
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0xFF21282C);
		int pad = (int) (8 * density);
		bar.setPadding(pad, pad, pad, pad);
		TextView back = new TextView(this);
		back.setText("\u2190");
		back.setTextColor(Color.WHITE);
		back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		back.setPadding(pad, 0, pad * 2, 0);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		bar.addView(back);
		TextView title = new TextView(this);
		title.setText("图片");
		title.setTextColor(Color.WHITE);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		doneButton = new Button(this);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!selected.isEmpty()) {
					finishWith(selected);
				}
			}
		});
		bar.addView(doneButton);
		doneButton.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
		updateDoneButton();
		root.addView(bar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout body = new FrameLayout(this);
		grid = new GridView(this);
		grid.setNumColumns(COLUMNS);
		grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		adapter = new ImageAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onCellClick(position);
			}
		});
		body.addView(grid, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView = new TextView(this);
		emptyView.setText("没有图片");
		emptyView.setTextColor(Color.LTGRAY);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		body.addView(emptyView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		return root;
	}

	private void updateDoneButton() {
		doneButton.setText("完成(" + selected.size() + "/" + maxCount + ")");
		doneButton.setEnabled(!selected.isEmpty());
	}

	private void onCellClick(int position) {
		if (showCamera && position == 0) {
			openCamera();
			return;
		}
		String path = images.get(showCamera ? position - 1 : position);
		if (mode == MODE_SINGLE) {
			ArrayList<String> one = new ArrayList<String>();
			one.add(path);
			finishWith(one);
			return;
		}
		if (selected.contains(path)) {
			selected.remove(path);
		} else if (selected.size() >= maxCount) {
			Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
			return;
		} else {
			selected.add(path);
		}
		updateDoneButton();
		adapter.notifyDataSetChanged();
	}

	private void finishWith(ArrayList<String> paths) {
		Intent data = new Intent();
		data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<String>(paths));
		setResult(RESULT_OK, data);
		finish();
	}

	// ---- pictures from MediaStore ----

	private static String readPermission() {
		return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
				: Manifest.permission.READ_EXTERNAL_STORAGE;
	}

	private boolean hasReadPermission() {
		return Build.VERSION.SDK_INT < 23
				|| checkSelfPermission(readPermission()) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSION) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				loadImages();
			} else {
				Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
				showImages(new ArrayList<String>());
			}
		}
	}

	private void loadImages() {
		final Context appContext = getApplicationContext();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final List<String> found = queryImages(appContext);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						showImages(found);
					}
				});
			}
		});
	}

	private static List<String> queryImages(Context context) {
		List<String> found = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.Media.DATA},
					MediaStore.Images.Media.SIZE + ">0", null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (cursor != null) {
				int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				while (cursor.moveToNext()) {
					String path = cursor.getString(column);
					if (path != null && new File(path).exists()) {
						found.add(path);
					}
				}
			}
		} catch (RuntimeException e) {
			// no permission or no media provider: show what we have (nothing)
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return found;
	}

	private void showImages(List<String> found) {
		if (isFinishing()) {
			return;
		}
		images.clear();
		images.addAll(found);
		selected.retainAll(images);
		updateDoneButton();
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(images.isEmpty() && !showCamera ? View.VISIBLE : View.GONE);
	}

	// ---- camera ----

	private void openCamera() {
		if (mode != MODE_SINGLE && selected.size() >= maxCount) {
			Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			if (cameraUri == null) {
				throw new IllegalStateException("no media store");
			}
			Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startActivityForResult(capture, REQUEST_CAMERA);
		} catch (RuntimeException e) {
			cameraUri = null;
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CAMERA || cameraUri == null) {
			return;
		}
		Uri uri = cameraUri;
		cameraUri = null;
		String path = resultCode == RESULT_OK ? pathOf(uri) : null;
		if (path == null) {
			try {
				getContentResolver().delete(uri, null, null);
			} catch (RuntimeException ignored) {
				// the empty entry stays; nothing else to do
			}
			return;
		}
		if (mode == MODE_SINGLE) {
			ArrayList<String> one = new ArrayList<String>();
			one.add(path);
			finishWith(one);
		} else {
			selected.add(path);
			finishWith(selected);
		}
	}

	private String pathOf(Uri uri) {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (RuntimeException e) {
			// fall through
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	// ---- thumbnails ----

	private void loadThumbnail(final String path, final ImageView view) {
		Bitmap cached = thumbnails.get(path);
		if (cached != null) {
			pendingThumbs.remove(view);
			view.setImageBitmap(cached);
			return;
		}
		view.setImageDrawable(null);
		pendingThumbs.put(view, path);
		final int size = cellSize;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decodeSampled(path, size);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							thumbnails.put(path, bitmap);
						}
						if (path.equals(pendingThumbs.get(view))) {
							pendingThumbs.remove(view);
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap decodeSampled(String path, int size) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		int shorter = Math.min(bounds.outWidth, bounds.outHeight);
		while (size > 0 && shorter / (options.inSampleSize * 2) >= size) {
			options.inSampleSize *= 2;
		}
		return BitmapFactory.decodeFile(path, options);
	}

	private class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return images.size() + (showCamera ? 1 : 0);
		}

		@Override
		public Object getItem(int position) {
			if (showCamera) {
				return position == 0 ? null : images.get(position - 1);
			}
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return showCamera && position == 0 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (getItemViewType(position) == 0) {
				if (convertView == null) {
					TextView camera = new TextView(MultiImageSelectorActivity.this);
					camera.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
					camera.setGravity(Gravity.CENTER);
					camera.setBackgroundColor(0xFF333333);
					camera.setTextColor(Color.WHITE);
					camera.setText("拍摄照片");
					convertView = camera;
				}
				return convertView;
			}
			Cell cell;
			if (convertView == null) {
				cell = new Cell(MultiImageSelectorActivity.this);
				cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
			} else {
				cell = (Cell) convertView;
			}
			String path = (String) getItem(position);
			loadThumbnail(path, cell.image);
			int index = selected.indexOf(path);
			cell.mark.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
			cell.mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
			cell.mark.setBackgroundColor(index >= 0 ? 0xFF1AAD19 : 0x66000000);
			cell.image.setAlpha(index >= 0 ? 0.6f : 1f);
			return cell;
		}
	}

	/** One picture cell: the thumbnail with a selection mark in its top-right corner. */
	private static class Cell extends FrameLayout {
		final ImageView image;
		final TextView mark;

		Cell(Context context) {
			super(context);
			float density = context.getResources().getDisplayMetrics().density;
			image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setBackgroundColor(0xFF222222);
			int gap = (int) density;
			LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			imageParams.setMargins(gap, gap, gap, gap);
			addView(image, imageParams);
			mark = new TextView(context);
			mark.setTextColor(Color.WHITE);
			mark.setGravity(Gravity.CENTER);
			mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			int side = (int) (22 * density);
			LayoutParams markParams = new LayoutParams(side, side, Gravity.TOP | Gravity.RIGHT);
			markParams.setMargins(0, (int) (4 * density), (int) (4 * density), 0);
			addView(mark, markParams);
		}
	}
}
