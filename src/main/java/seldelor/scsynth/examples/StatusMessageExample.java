package seldelor.scsynth.examples;

import com.illposed.osc.OSCListener;
import com.illposed.osc.OSCMessage;

import java.util.Date;

import seldelor.scsynth.IllposedOscScSynthProxy;
import seldelor.scsynth.ScSynthStartedListener;

/**
 * Example demonstrating how to start the server and request the status of the server.
 * Every time a status reply is received from the server, "Status received" is posted to the console.
 */
public class StatusMessageExample
{
	public static void main(String[] args)
	{
		// Declared final so the anonymous listeners below can capture it; both the reply listener
		// and the started listener go through this one proxy.
		final IllposedOscScSynthProxy sc = new IllposedOscScSynthProxy();
		
		// When a /status.reply message arrives from the server, post "Status received"
		sc.addOSCListener("/status.reply", new OSCListener(){
			public void acceptMessage(Date date, OSCMessage oscm)
			{
				System.out.println("Status received");
			}
		});
		
		// when the scsynth is started, send the status message
		sc.addScSynthStartedListener(new ScSynthStartedListener()
		{
			public void started()
			{
				// Sent only after the started callback, so the request reaches a running server
				// and its reply hits the listener registered above.
				sc.send(new OSCMessage("/status"));
			}
		});
		
		// and finally, start the server
		new Thread(sc).start();
	}
}
