/*
 * Builds and animates a live-wallpaper 3D scene: a textured sky plane, an optional rainbow plane
 * and fifteen balloon meshes that drift and respawn. initScene runs once. It reads saved
 * preferences to pick balloon textures and whether to show the rainbow, loads the meshes from two
 * OBJ resources, places each balloon at a random position and registers for accelerometer events.
 * updateScene runs every frame. It turns the sky plane according to rotationMode, moves each
 * balloon by its own fixed steps and respawns any balloon that has passed its depth limit. The
 * public static swipe flags are read in updateScene and never changed by this class.
 */
package com.midevex.threedballoonslivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import appbasic.Shared;
import appbasic.Utils;
import appbasic.core.Object3d;
import appbasic.parser.ModelParser;
import appbasic.parser.Parser;
import appbasic.primitives.Plane;
import appbasic.values.Texture;
import appbasic.wallpaper.WallpaperRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The class is registered as an accelerometer listener in initScene and unregistered in onDestroy,
 * so onDestroy must run for every initScene that succeeds.
 */
public class BalloonWallpaper extends WallpaperRenderer implements
		SensorEventListener {
	/**
	 * The sky plane is the camera target and the only object that rotationMode and the swipe flags
	 * turn.
	 */
	private Plane skyPlane;
	private Plane rainbowPlane;
	private Context context;

	Texture texture;
	SharedPreferences prefs;
	ArrayList<Object3d> balloons = new ArrayList<Object3d>();

	private Object3d balloon1;
	private Object3d balloon3;
	private Object3d balloon4;

	private Object3d heartBalloon2;
	private Object3d heartBalloon5;
	private Object3d heartBalloon6;
	private Object3d balloon7;
	private Object3d balloon8;
	private Object3d balloon9;
	private Object3d balloon10;
	private Object3d balloon11;
	private Object3d balloon12;
	private Object3d heartBalloon13;
	private Object3d balloon14;
	private Object3d balloon15;

	private SensorManager sensorManager;
	private Sensor accelerometer;

	/**
	 * The minY and maxY bounds are inclusive, so 1 + nextInt(3) gives 1 to 3. Values drawn from
	 * this range are written to position().c, the axis the balloons move along.
	 */
	int maxY = 3;
	int minY = 1;

	/**
	 * The bounds are inclusive: -2 + nextInt(5) gives -2 to 2, which is used for position().a.
	 */
	int minX = -2;
	int maxX = 2;

	/**
	 * The bounds are inclusive: -2 + nextInt(3) gives -2 to 0, which is written to position().b,
	 * not to c.
	 */
	int minZ = -2;
	int maxZ = 0;

	int fallLimitA = -60;
	int fallLimitB = -70;

	int fallLimitC = -10;
	int fallLimitD = 10;

	int fallLimitE = -30;
	int fallLimitF = -20;

	// 1111: continuous sky spin; 1 and 2: swipe-triggered spin forward/backward
	int rotationMode = 1111;
	/**
	 * Holds the sky plane's c rotation at the moment of the last swipe; modes 1 and 2 keep turning
	 * until the rotation is 50 units past this value.
	 */
	float rotationTarget;
	/**
	 * Every path through initScene sets this to 0.5 before any balloon is scaled, so all fifteen
	 * balloons share one uniform scale.
	 */
	float balloonScale = 0f;
	/**
	 * These flags are static and public, and updateScene only reads them, so each one stays in
	 * effect until something outside this class changes it.
	 */
	public static boolean rotateLeftRequested;

	public static boolean rotateRightRequested;

	/**
	 * The sensor service and default accelerometer are looked up once, here, and reused by
	 * initScene and onDestroy. getDefaultSensor returns null on a device without an accelerometer.
	 */
	public BalloonWallpaper(Context context) {
		super(context);
		this.context = context;
		sensorManager = (SensorManager) this.context
				.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	/**
	 * Only swipeEnabled gates the swipe handling in updateScene; rainbowEnabled and debugEnabled
	 * are not read in this class, and the rainbow is controlled by the "rainbow" preference
	 * instead.
	 */
	public static boolean swipeEnabled;
	public static boolean rainbowEnabled;

	public static boolean debugEnabled;

	/**
	 * Textures must be registered with the shared texture manager under a string ID before a
	 * Texture with that ID is attached. Each Bitmap is recycled right after registration and must
	 * not be used again.
	 */
	@Override
	public void initScene() {
		// The 75 by 75 sky plane is drawn double-sided, so it stays visible from either face while
		// it rotates.
		skyPlane = new Plane(75, 75);
		skyPlane.doubleSidedEnabled(true);
		skyPlane.position().a = 0;
		skyPlane.position().b = 0;
		// The sky sits at c = -60 and the rainbow at c = -59, one unit apart, so the two planes do
		// not overlap at the same depth.
		skyPlane.position().c = -60;
		Bitmap bm = Utils.makeBitmapFromResourceId(context,
				R.drawable.sky7);
		// The same named preferences file is reopened in updateScene. Missing keys fall back to
		// type 1, count 0 and rainbow 0, so by default the scene uses mixed colours, has five
		// untextured balloons and shows no rainbow.
		prefs = context.getSharedPreferences("com.example.balloons3dlivewallpaper",
				Context.MODE_PRIVATE);
		int type = prefs.getInt("type", 1);
		int count = prefs.getInt("count", 0);
		int rainbow = prefs.getInt("rainbow", 0);

		// Each source image is scaled to 512 by 512 whatever its original size, and the scaled
		// copy is the one registered and then recycled.
		bm = Bitmap.createScaledBitmap(bm, 512, 512, true);
		Shared.textureManager().addTextureId(bm, "yyy");
		bm.recycle();
		texture = new Texture("yyy");
		skyPlane.textures().addReplace(texture);
		scene.addChild(skyPlane);

		rainbowPlane = new Plane(60, 60);
		rainbowPlane.doubleSidedEnabled(true);
		rainbowPlane.position().a = 0;
		rainbowPlane.position().b = 0;
		// The rainbow texture is always loaded and registered, but the plane joins the scene only
		// when the preference is exactly 1.
		rainbowPlane.position().c = -59;
		bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
				R.drawable.rainbow6), 512, 512, true);

		Shared.textureManager().addTextureId(bm, "yyy1");
		bm.recycle();
		texture = new Texture("yyy1");
		rainbowPlane.textures().addReplace(texture);
		if (rainbow == 1) {
			scene.addChild(rainbowPlane);
		}

		String szPackageName = "com.midevex.threedballoonslivewallpaper";
		// Balloons 1, 3, 4 and 9 to 12 are taken from the balloon OBJ resource and the rest from
		// the heart-balloon resource. Each getParsedObject call follows a parse() on the same
		// parser, and calls to the two parsers are interleaved.
		ModelParser serParser = Parser.createParser(Parser.Type.OBJ,
				context.getResources(), szPackageName + ":" + "raw/balloon_obj");
		serParser.parse();
		balloon1 = serParser.getParsedObject("s1");
		serParser.parse();
		balloon3 = serParser.getParsedObject("s3");
		serParser.parse();
		balloon4 = serParser.getParsedObject("s4");

		ModelParser lightbalserParser = Parser
				.createParser(Parser.Type.OBJ,
						context.getResources(), szPackageName + ":"
								+ "raw/heartballoon_obj");

		lightbalserParser.parse();
		lightbalserParser.parse();
		heartBalloon5 = lightbalserParser.getParsedObject("s5");
		lightbalserParser.parse();
		heartBalloon6 = lightbalserParser.getParsedObject("s6");
		lightbalserParser.parse();
		heartBalloon2 = lightbalserParser.getParsedObject("s2");
		lightbalserParser.parse();
		balloon7 = lightbalserParser.getParsedObject("s7");
		lightbalserParser.parse();
		balloon8 = lightbalserParser.getParsedObject("s8");
		serParser.parse();
		balloon9 = serParser.getParsedObject("s9");
		serParser.parse();
		balloon10 = serParser.getParsedObject("s10");
		serParser.parse();
		balloon11 = serParser.getParsedObject("s11");
		serParser.parse();
		balloon12 = serParser.getParsedObject("s12");
		lightbalserParser.parse();
		heartBalloon13 = lightbalserParser.getParsedObject("s13");
		lightbalserParser.parse();
		balloon15 = lightbalserParser.getParsedObject("s15");
		lightbalserParser.parse();
		balloon14 = lightbalserParser.getParsedObject("s14");
		// This default matters because every colour branch below also sets 0.5, and the
		// mixed-colour branch does not set the scale at all.
		balloonScale = 0.5f;

		// Type 0 puts one colour, chosen by "clr" from 0 to 5, on all fifteen balloons. Any other
		// type gives pairs of balloons different colours.
		if (type == 0) {
			int color = prefs.getInt("clr", 0);
			if (color == 0) {
				balloonScale = 0.5f;
				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.hearbaloon_red), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx");
				bm.recycle();
				texture = new Texture("xxx");
			}

			else if (color == 1) {

				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.hearbaloon_pink), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx");
				bm.recycle();
				texture = new Texture("xxx");
				balloonScale = 0.5f;
			}

			else if (color == 2) {

				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.hearbaloon_vilet), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx");
				bm.recycle();
				texture = new Texture("xxx");
				balloonScale = 0.5f;
			}

			else if (color == 3) {

				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.hearbaloon_lightgreen), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx");
				bm.recycle();
				texture = new Texture("xxx");
				balloonScale = 0.5f;
			}

			else if (color == 4) {

				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.hearbaloon_yellow), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx");
				bm.recycle();
				texture = new Texture("xxx");
				balloonScale = 0.5f;
			}

			else if (color == 5) {

				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.ballontexorange), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx");
				bm.recycle();
				texture = new Texture("xxx");
				balloonScale = 0.5f;
			}

			// All fifteen balloons receive the same Texture instance, so in single-colour mode
			// they all share one texture ID.
			balloon1.textures().addReplace(texture);
			heartBalloon2.textures().addReplace(texture);
			heartBalloon5.textures().addReplace(texture);
			heartBalloon6.textures().addReplace(texture);
			balloon7.textures().addReplace(texture);
			balloon9.textures().addReplace(texture);
			balloon10.textures().addReplace(texture);
			balloon11.textures().addReplace(texture);
			heartBalloon13.textures().addReplace(texture);
			balloon15.textures().addReplace(texture);
			balloon4.textures().addReplace(texture);
			balloon3.textures().addReplace(texture);
			balloon8.textures().addReplace(texture);
			balloon12.textures().addReplace(texture);
			balloon14.textures().addReplace(texture);
		}

		else {

			// Each texture here gets its own ID (xxx1 to xxx5, plus xxx7 and xxx8), so the mixed
			// colours can coexist in the texture manager.
			bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
					R.drawable.hearbaloon_red), 512, 512, true);

			Shared.textureManager().addTextureId(bm, "xxx2");
			bm.recycle();
			texture = new Texture("xxx2");

			balloon1.textures().addReplace(texture);
			heartBalloon2.textures().addReplace(texture);

			bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
					R.drawable.hearbaloon_yellow), 512, 512, true);

			Shared.textureManager().addTextureId(bm, "xxx1");
			bm.recycle();
			texture = new Texture("xxx1");
			heartBalloon5.textures().addReplace(texture);
			balloon10.textures().addReplace(texture);

			bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
					R.drawable.hearbaloon_vilet), 512, 512, true);

			Shared.textureManager().addTextureId(bm, "xxx3");
			bm.recycle();
			texture = new Texture("xxx3");

			balloon7.textures().addReplace(texture);
			balloon9.textures().addReplace(texture);

			bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
					R.drawable.ballontexorange), 512, 512, true);

			Shared.textureManager().addTextureId(bm, "xxx4");
			bm.recycle();
			texture = new Texture("xxx4");

			balloon11.textures().addReplace(texture);
			heartBalloon6.textures().addReplace(texture);

			bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
					R.drawable.hearbaloon_pink), 512, 512, true);

			Shared.textureManager().addTextureId(bm, "xxx5");
			bm.recycle();
			texture = new Texture("xxx5");

			heartBalloon13.textures().addReplace(texture);
			balloon15.textures().addReplace(texture);

			// Balloons 3, 4, 8, 12 and 14 are textured only when count is exactly 1; for any other
			// count this method attaches no texture to them.
			if (count == 1) {
				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.ballontexorange), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx7");
				bm.recycle();
				texture = new Texture("xxx7");

				balloon4.textures().addReplace(texture);
				balloon3.textures().addReplace(texture);
				balloon8.textures().addReplace(texture);

				bm = Bitmap.createScaledBitmap(Utils.makeBitmapFromResourceId(context,
						R.drawable.hearbaloon_red), 512, 512, true);

				Shared.textureManager().addTextureId(bm, "xxx8");
				bm.recycle();
				texture = new Texture("xxx8");

				balloon12.textures().addReplace(texture);
				balloon14.textures().addReplace(texture);
			}
		}

		// Each balloon gets its own three draws: X gives a, Z gives b, and the Y draw gives c
		// after an offset. For balloon1, 1..3 minus 10 places it at c = -9 to -7.
		int randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY);

		int randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		int randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon1.scale().a = balloon1.scale().b = balloon1.scale().c = balloonScale;
		balloon1.position().a = randomNumX1;
		balloon1.position().b = randomNumZ1;
		balloon1.position().c = (float) randomNum1 - 10;
		scene.addChild(balloon1);

		// The per-balloon offset subtracted from the Y draw staggers the starting depths. Here,
		// 1..3 minus 11 gives -10 to -8, so the balloons do not all reach their limits on the same
		// frame.
		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 11;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		heartBalloon5.scale().a = heartBalloon5.scale().b = heartBalloon5.scale().c = balloonScale;

		heartBalloon5.position().a = randomNumX1;
		heartBalloon5.position().b = randomNumZ1;
		heartBalloon5.position().c = (float) randomNum1;
		scene.addChild(heartBalloon5);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 9;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		heartBalloon6.scale().a = heartBalloon6.scale().b = heartBalloon6
				.scale().c = balloonScale;

		heartBalloon6.position().a = randomNumX1;
		heartBalloon6.position().b = randomNumZ1;
		heartBalloon6.position().c = (float) randomNum1;
		scene.addChild(heartBalloon6);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 22;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		heartBalloon2.scale().a = heartBalloon2.scale().b = heartBalloon2
				.scale().c = balloonScale;
		heartBalloon2.position().a = randomNumX1;
		heartBalloon2.position().b = randomNumZ1;
		heartBalloon2.position().c = (float) randomNum1;
		scene.addChild(heartBalloon2);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 30;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon7.scale().a = balloon7.scale().b = balloon7.scale().c = balloonScale;
		balloon7.position().a = randomNumX1;
		balloon7.position().b = randomNumZ1;
		balloon7.position().c = (float) randomNum1;
		scene.addChild(balloon7);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 37;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon9.scale().a = balloon9.scale().b = balloon9.scale().c = balloonScale;
		balloon9.position().a = randomNumX1;
		balloon9.position().b = randomNumZ1;
		balloon9.position().c = (float) randomNum1;
		scene.addChild(balloon9);

		// The offset of 55 starts balloon10 at c = -54 to -52, right at its -54 limit. Moving
		// 0.135 per frame, it respawns after at most about 15 frames.
		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 55;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon10.scale().a = balloon10.scale().b = balloon10.scale().c = balloonScale;
		balloon10.position().a = randomNumX1;
		balloon10.position().b = randomNumZ1;
		balloon10.position().c = (float) randomNum1;
		scene.addChild(balloon10);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 16;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		heartBalloon13.scale().a = heartBalloon13.scale().b = heartBalloon13
				.scale().c = balloonScale;
		heartBalloon13.position().a = randomNumX1;
		heartBalloon13.position().b = randomNumZ1;
		heartBalloon13.position().c = (float) randomNum1;
		scene.addChild(heartBalloon13);

		// The offset of 3 starts balloon15 nearest the front, at c = -2 to 0.
		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 3;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon15.scale().a = balloon15.scale().b = balloon15.scale().c = balloonScale;
		balloon15.position().a = randomNumX1;
		balloon15.position().b = randomNumZ1;
		balloon15.position().c = (float) randomNum1;
		scene.addChild(balloon15);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 45;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon11.scale().a = balloon11.scale().b = balloon11.scale().c = balloonScale;
		balloon11.position().a = randomNumX1;
		balloon11.position().b = randomNumZ1;
		balloon11.position().c = (float) randomNum1;
		scene.addChild(balloon11);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 28;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon3.scale().a = balloon3.scale().b = balloon3.scale().c = balloonScale;
		balloon3.position().a = randomNumX1;
		balloon3.position().b = randomNumZ1;
		balloon3.position().c = (float) randomNum1;
		scene.addChild(balloon3);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 27;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon4.scale().a = balloon4.scale().b = balloon4.scale().c = balloonScale;
		balloon4.position().a = randomNumX1;
		balloon4.position().b = randomNumZ1;
		balloon4.position().c = (float) randomNum1;
		scene.addChild(balloon4);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 49;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon8.scale().a = balloon8.scale().b = balloon8.scale().c = balloonScale;

		balloon8.position().a = randomNumX1;
		balloon8.position().b = randomNumZ1;
		balloon8.position().c = (float) randomNum1;
		scene.addChild(balloon8);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 21;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon12.scale().a = balloon12.scale().b = balloon12.scale().c = balloonScale;

		balloon12.position().a = randomNumX1;
		balloon12.position().b = randomNumZ1;
		balloon12.position().c = (float) randomNum1;
		scene.addChild(balloon12);

		randomNum1 = minY
				+ new Random().nextInt((maxY + 1) - minY) - 42;

		randomNumX1 = minX
				+ new Random().nextInt((maxX + 1) - minX);

		randomNumZ1 = minZ
				+ new Random().nextInt((maxZ + 1) - minZ);

		balloon14.scale().a = balloon14.scale().b = balloon14.scale().c = balloonScale;

		balloon14.position().a = randomNumX1;
		balloon14.position().b = randomNumZ1;
		balloon14.position().c = (float) randomNum1;
		scene.addChild(balloon14);

		// SENSOR_DELAY_FASTEST asks for the highest event rate, even though onSensorChanged does
		// nothing with the events.
		sensorManager.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_FASTEST);

		// The camera aims at the sky plane's position, at c = -60, so the balloons moving toward
		// negative c travel away from the viewer.
		scene.camera().target = skyPlane.position();

	}

	public int selectedIndex = 0;
	public List<Object3d> balloonList = new ArrayList<Object3d>();

	/**
	 * The listener interface requires this method, and accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Home-screen page offsets are ignored, so scrolling between pages does not move the scene.
	 */
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {

	}

	/**
	 * Accelerometer events arrive here at the fastest rate but change nothing in the scene.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
	}

	/** The listener registered in initScene is released with the engine. */
	@Override
	public void onDestroy() {
		sensorManager.unregisterListener(this);
	}

	float swipeOffset = 0;
	int swipeCount = 0;

	/**
	 * A touch release only writes a log line; swipes reach the renderer through the static flags
	 * instead.
	 */
	@Override
	public void onTouchUp(int xAxis, int yAxis) {
		Log.i("TAG", "Touch");
	}

	/**
	 * Called once per frame. The balloon steps are fixed amounts per frame, so animation speed
	 * follows the frame rate rather than elapsed time.
	 */
	@Override
	public void updateScene() {

		// The continuous spin rate is read from preferences every frame: 0.07 by default, and set
		// to 0.07 or -0.07 by the swipe handling below, which also sets the direction.
		if (rotationMode == 1111) {
			skyPlane.rotation().c += prefs.getFloat("yrotation",
					0.07f);
		}

		// Turns 0.5 per frame until the rotation is 50 units past rotationTarget, then returns to
		// continuous spin. For example, a target of 10 stops once c reaches 60, about 100 frames.
		// The frame that switches the mode adds nothing.
		if (rotationMode == 1) {
			if (rotationTarget + 50 > skyPlane.rotation().c) {
				skyPlane.rotation().c += 0.5;
			} else {
				rotationMode = 1111;
			}
		}

		// This mirrors mode 1, turning 0.5 per frame in the negative direction until c falls 50
		// below rotationTarget.
		if (rotationMode == 2) {
			if (rotationTarget - 50 < skyPlane.rotation().c) {
				skyPlane.rotation().c -= 0.5;
			} else {
				rotationMode = 1111;
			}
		}

		// Each balloon drifts away and respawns near the front once past its limit
		balloon1.rotation().b += 0.6f;
		balloon1.rotation().c += 0.1f;
		balloon1.position().c -= 0.1f;
		balloon1.position().b += 0.035f;
		balloon1.position().a += 0.005f;

		// After a respawn, c is 1 to 3. At 0.1 per frame, balloon1 needs about 520 to 530 frames
		// to reach -50, and in that time b rises by about 18.5 units from its 0.035 step.
		if (balloon1.position().c <= -50) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon1.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon1.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon1.position().b = (float) randomNum1;
		}

		heartBalloon2.rotation().b += 0.4f;
		heartBalloon2.position().c -= 0.15f;
		heartBalloon2.position().b += 0.024f;
		heartBalloon2.position().a += 0.004f;

		// Each balloon has its own limit, between -48 and -60, so the respawn frames stay spread
		// out. Respawning redraws all three coordinates but not the rotation.
		if (heartBalloon2.position().c <= -60) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			heartBalloon2.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			heartBalloon2.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			heartBalloon2.position().b = (float) randomNum1;
		}

		heartBalloon5.rotation().b += 0.9f;
		heartBalloon5.position().c -= 0.12f;
		heartBalloon5.position().b += 0.031f;
		heartBalloon5.position().a += 0.001f;

		if (heartBalloon5.position().c <= -58) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			heartBalloon5.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			heartBalloon5.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			heartBalloon5.position().b = (float) randomNum1;
		}

		// Reopens the same preferences file on every frame; the swipe block below writes through
		// this reference.
		prefs = this.context.getSharedPreferences(
				"com.example.balloons3dlivewallpaper", Context.MODE_PRIVATE);
		balloon3.rotation().b += 1.0f;
		balloon3.position().c -= 0.09f;
		balloon3.position().b += 0.027f;
		balloon3.position().a += 0.001f;

		if (balloon3.position().c <= -55) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon3.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon3.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon3.position().b = (float) randomNum1;
		}

		balloon4.rotation().b += 0.4f;
		balloon4.position().c -= 0.07f;
		balloon4.position().a += 0.0034f;
		balloon4.position().b += 0.034f;

		if (balloon4.position().c <= -54) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon4.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon4.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon4.position().b = (float) randomNum1;
		}

		balloon8.rotation().b += 0.9f;
		balloon8.position().c -= 0.132f;
		balloon8.position().a += 0.0012f;
		balloon8.position().b += 0.0152f;

		if (balloon8.position().c <= -52) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon8.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon8.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon8.position().b = (float) randomNum1;
		}

		// balloon12 turns only 0.04 per frame about b, much slower than the others, while it sinks
		// at 0.18, one of the fastest steps.
		balloon12.rotation().b += 0.04f;
		balloon12.position().c -= 0.18f;
		balloon12.position().b += 0.019f;
		balloon12.position().a += 0.003f;

		if (balloon12.position().c <= -49) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon12.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon12.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon12.position().b = (float) randomNum1;
		}

		// balloon14, like balloon9, spins about c rather than b.
		balloon14.rotation().c += 0.6f;
		balloon14.position().c -= 0.13f;
		balloon14.position().a += 0.0123f;
		balloon14.position().b += 0.025f;

		if (balloon14.position().c <= -57) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon14.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon14.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon14.position().b = (float) randomNum1;
		}

		heartBalloon6.rotation().b += 0.6f;
		heartBalloon6.position().c -= 0.17f;
		heartBalloon6.position().a += 0.0031f;
		heartBalloon6.position().b += 0.019f;

		if (heartBalloon6.position().c <= -59) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			heartBalloon6.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			heartBalloon6.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			heartBalloon6.position().b = (float) randomNum1;
		}

		balloon7.rotation().b += 0.4f;
		balloon7.position().c -= 0.105f;
		balloon7.position().b += 0.025f;
		balloon7.position().a += 0.0012f;

		if (balloon7.position().c <= -57) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon7.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon7.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon7.position().b = (float) randomNum1;
		}

		// balloon9 turns about c at 0.7 per frame.
		balloon9.rotation().c += 0.7f;
		balloon9.position().c -= 0.149f;
		balloon9.position().b += 0.02f;
		balloon9.position().a += 0.002f;

		if (balloon9.position().c <= -53) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon9.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon9.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon9.position().b = (float) randomNum1;
		}

		balloon10.rotation().b += 0.4f;
		balloon10.position().c -= 0.135f;
		balloon10.position().a += 0.001f;
		balloon10.position().b += 0.03f;

		if (balloon10.position().c <= -54) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon10.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon10.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon10.position().b = (float) randomNum1;
		}

		balloon11.rotation().b += 0.4f;
		balloon11.position().c -= 0.16f;
		balloon11.position().b += 0.045f;
		balloon11.position().a += 0.005f;

		if (balloon11.position().c <= -58) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon11.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon11.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon11.position().b = (float) randomNum1;
		}

		balloon15.rotation().b += 0.9f;
		balloon15.position().c -= 0.143f;
		balloon15.position().b += 0.015f;
		balloon15.position().a += 0.006f;

		if (balloon15.position().c <= -48) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			balloon15.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			balloon15.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			balloon15.position().b = (float) randomNum1;
		}

		// heartBalloon13 is the only balloon whose a coordinate decreases, so it drifts sideways
		// the opposite way.
		heartBalloon13.rotation().b += 1.0f;
		heartBalloon13.position().c -= 0.123f;
		heartBalloon13.position().b += 0.019f;
		heartBalloon13.position().a -= 0.009f;

		if (heartBalloon13.position().c <= -56) {
			int randomNum1 = minY
					+ new Random().nextInt((maxY + 1) - minY);
			heartBalloon13.position().c = (float) randomNum1;

			randomNum1 = minX
					+ new Random().nextInt((maxX + 1) - minX);
			heartBalloon13.position().a = (float) randomNum1;

			randomNum1 = minZ
					+ new Random().nextInt((maxZ + 1) - minZ);
			heartBalloon13.position().b = (float) randomNum1;
		}

		// Nothing happens unless swipeEnabled is true. Both checks can run in the same frame; the
		// left request runs second, so its mode 2 and the -0.07 spin rate win.
		if (swipeEnabled) {
			// Five steps of 0.2 add a jump of 1.0 before mode 1 takes over. The flag is not reset
			// here, so while it stays true this block runs every frame and moves rotationTarget
			// along with the rotation.
			if (rotateRightRequested) {
				for (int i = 0; i < 5; i++) {
					skyPlane.rotation().c += 0.2;
				}
				// Storing a positive rate keeps the continuous spin going the same way as the
				// swipe once mode 1 ends. commit() writes to storage synchronously on the render
				// thread.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putFloat("yrotation", 0.07f);
				editor.commit();
				rotationTarget = skyPlane.rotation().c;
				rotationMode = 1;
			}

			// This mirrors the right request: a jump of -1.0, a stored rate of -0.07 and mode 2,
			// which turns the sky the other way.
			if (rotateLeftRequested) {

				for (int i = 0; i < 5; i++) {
					skyPlane.rotation().c -= 0.2;
				}
				SharedPreferences.Editor editor = prefs.edit();
				// The commit comes after the mode and target are set, but nothing in between reads
				// the preferences, so the order has no effect here.
				editor.putFloat("yrotation", -0.07f);
				rotationTarget = skyPlane.rotation().c;
				rotationMode = 2;
				editor.commit();
			}

		}

	}

}
