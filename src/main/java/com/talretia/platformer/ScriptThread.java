/*
 * Runs one requested script at a time on its own thread: run wakes every threadDelay milliseconds,
 * hands a pending name to the ScriptLibrary and clears it afterwards, and stop ends the loop.
 */
package com.talretia.platformer;

public class ScriptThread implements Runnable {
	public static int threadDelay = 10;
	ScriptLibrary scriptLibrary;;
	private boolean gamePaused = false;
	volatile String currentScript = null;
	volatile boolean isRunning = true;
	public void run() {
		while (isRunning) {
			try {
				Thread.sleep(threadDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (scriptLibrary != null && currentScript != null) {
				scriptLibrary.runScript(currentScript);
				// Clearing only after runScript returns keeps isScriptRunning true for the whole
				// run.
				currentScript = null;
			}
		}
	}

	public boolean isScriptRunning() {
		return currentScript != null;
	}
	
	/**
	 * A request made while another is pending or running is dropped, not queued.
	 */
	public synchronized void runScript(String script) {
		if (!isScriptRunning()) {
			currentScript = script;
		}
	}

	public void setLibrary(ScriptLibrary scriptLibrary) {
		this.scriptLibrary = scriptLibrary;
	}

	public ScriptLibrary getLibrary() {
		return scriptLibrary;
	}

	public void pause() {
		gamePaused = true;
	}

	public void unPause() {
		gamePaused = false;
	}

	public void stop() {
		isRunning = false;
	}
}
