/*
 * Launches scsynth on UDP port 57110 and echoes its console output, notifying every started
 * listener on each line containing "server ready". Outgoing commands and incoming replies share
 * one socket. run blocks until the process output ends.
 */
package seldelor.scsynth;

import com.illposed.osc.*;
import java.io.*;
import java.net.*;
import java.util.*;

/**
 * Starts scsynth and talks to it over OSC, through one socket.
 */
public class IllposedOscScSynthProxy implements Runnable
{
	private final OSCPortIn in;
	private final OSCPortOut out;
	private final List<ScSynthStartedListener> startedListeners = new ArrayList<>();

	public IllposedOscScSynthProxy()
	{
		try
		{
			// One unbound socket serves both ports, so scsynth's replies return to the same local
			// port that sent the commands.
			DatagramSocket socket = new DatagramSocket();
			in = new OSCPortIn(socket);
			out = new OSCPortOut(InetAddress.getLoopbackAddress(), 57110, socket);
		}
		catch (SocketException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void addOSCListener(String address, OSCListener listener)
	{
		in.addListener(address, listener);
	}

	public void addScSynthStartedListener(ScSynthStartedListener listener)
	{
		startedListeners.add(listener);
	}

	public void send(OSCPacket packet)
	{
		try
		{
			out.send(packet);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void run()
	{
		try
		{
			Process process = new ProcessBuilder("scsynth", "-u", "57110").redirectErrorStream(true).start();
			// Listening begins before any output is read, so replies sent right after startup are
			// received.
			in.startListening();
			Scanner scanner = new Scanner(process.getInputStream());
			while (scanner.hasNextLine())
			{
				String line = scanner.nextLine();
				System.out.println(line);
				// The check runs on every line, so a repeated ready line notifies listeners again.
				if (line.contains("server ready"))
				{
					for (ScSynthStartedListener listener : startedListeners)
					{
						listener.started();
					}
				}
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
