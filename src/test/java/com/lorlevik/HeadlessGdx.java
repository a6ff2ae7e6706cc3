package com.lorlevik;

import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import java.nio.IntBuffer;
import org.mockito.stubbing.Answer;

/**
 * libGDX run headless for the tests. The mocked GL20 is the renderer's stand-in; the mocked
 * Graphics is a 360 x 640 window and the mocked Input the mouse. What libGDX posts to the render
 * thread (the Timer's tasks) waits for runPosted, on the test's own thread.
 */
public class HeadlessGdx extends HeadlessApplication {

	private static final Array<Runnable> posted = new Array<Runnable>();
	public static Input input;

	private HeadlessGdx() {
		super(new ApplicationAdapter() {});
	}

	public static void start() {
		if (Gdx.app instanceof HeadlessGdx) return;
		new HeadlessGdx();
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> done = call -> { call.getArgument(2, IntBuffer.class).put(0, 1); return null; };
		doAnswer(done).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(done).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(360);
		when(Gdx.graphics.getHeight()).thenReturn(640);
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.input = input = mock(Input.class);
	}

	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (posted) {
			posted.add(runnable);
		}
	}

	public static void runPosted() {
		Array<Runnable> due;
		synchronized (posted) {
			due = new Array<Runnable>(posted);
			posted.clear();
		}
		for (Runnable runnable : due) runnable.run();
	}
}
