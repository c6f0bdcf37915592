package com.midevex.threedballoonslivewallpaper;

import android.service.wallpaper.WallpaperService;

import appbasic.wallpaper.WallpaperTemplate;

public class TestWallpaper extends WallpaperTemplate {
    @Override
    public WallpaperService.Engine onCreateEngine() {
        BalloonWallpaper wallpaper = new BalloonWallpaper(this);
        // Each engine request builds a new BalloonWallpaper, which the engine drives.
        return new WallpaperEngine(this.getBaseContext(), wallpaper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
