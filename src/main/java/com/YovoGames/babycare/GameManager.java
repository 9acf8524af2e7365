package com.YovoGames.babycare;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.ObjectMap;

import engine.scene.base.ScreenUtil;
import scene.bedroom.BedroomScreen;
import scene.kitchen.KitchenScreen;
import solvelix.SolveLixScreen;

/**
 * The game: switches the screens and holds the music, the sounds and the atlases they share.
 */
public class GameManager extends Game
{
	public enum ScreenName
	{
		START,
		BEDROOM,
		KITCHEN,
		TABLET_TREE_JUMP
	}

	private static GameManager instance;
	private static final MusicPlayer music = new MusicPlayer();
	private static final SoundPlayer sound = new SoundPlayer();
	private static final AtlasStore atlas = new AtlasStore();

	@Override
	public void create()
	{
		instance = this;
		ScreenUtil.setup(1280, 800);
		changeScreen(ScreenName.START);
	}

	/**
	 * Stops the music of the shown screen, then builds and shows a new screen of that name.
	 */
	public static void changeScreen(ScreenName name)
	{
		music.stopAll();
		Screen old = instance.getScreen();
		switch (name)
		{
			case BEDROOM:
				instance.setScreen(new BedroomScreen());
				break;
			case KITCHEN:
				instance.setScreen(new KitchenScreen());
				break;
			case TABLET_TREE_JUMP:
				instance.setScreen(new SolveLixScreen());
				break;
			default:
				instance.setScreen(new StartScreen());
				break;
		}
		if (old != null)
		{
			// After the event that asked for the change has been handled
			Gdx.app.postRunnable(old::dispose);
		}
	}

	public static MusicPlayer getMusic()
	{
		return music;
	}

	public static SoundPlayer getSound()
	{
		return sound;
	}

	public static AtlasStore getAtlas()
	{
		return atlas;
	}

	/**
	 * Streams .ogg files; each path plays once at a time, and what is under sfx/music loops.
	 */
	public static class MusicPlayer
	{
		private final ObjectMap<String, com.badlogic.gdx.audio.Music> playing = new ObjectMap<>();

		public void play(String path)
		{
			play(path, 1f);
		}

		public void play(String path, float volume)
		{
			com.badlogic.gdx.audio.Music track = playing.get(path);
			if (track == null)
			{
				track = Gdx.audio.newMusic(Gdx.files.internal(path));
				track.setLooping(path.startsWith("sfx/music/"));
				playing.put(path, track);
			}
			track.setVolume(volume);
			track.play();
		}

		public void stopAll()
		{
			for (com.badlogic.gdx.audio.Music track : playing.values())
			{
				track.stop();
				track.dispose();
			}
			playing.clear();
		}
	}

	/**
	 * Short sounds, each file loaded once.
	 */
	public static class SoundPlayer
	{
		private final ObjectMap<String, Sound> sounds = new ObjectMap<>();

		public void play(String path)
		{
			play(path, 1f);
		}

		public void play(String path, float volume)
		{
			Sound effect = sounds.get(path);
			if (effect == null)
			{
				effect = Gdx.audio.newSound(Gdx.files.internal(path));
				sounds.put(path, effect);
			}
			effect.play(volume);
		}

		public void playCleanSound()
		{
			play("sfx/sounds/kitchen/clean.ogg");
		}
	}

	/**
	 * Texture atlases, each loaded once.
	 */
	public static class AtlasStore
	{
		private final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<>();

		public TextureAtlas loadAtlas(String path)
		{
			TextureAtlas loaded = atlases.get(path);
			if (loaded == null)
			{
				loaded = new TextureAtlas(Gdx.files.internal(path));
				atlases.put(path, loaded);
			}
			return loaded;
		}

		/**
		 * The region of that name in atlasPath + ".atlas".
		 */
		public AtlasRegion findRegion(String atlasPath, String name)
		{
			return loadAtlas(atlasPath + ".atlas").findRegion(name);
		}
	}
}
