/*
 * Small replacement for ksoap2 (ksoap2-android), which no registry serves: a SOAP 1.1 fault read
 * from a reply body.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException
{
	public String faultcode;
	public String faultstring;

	public SoapFault(String faultcode, String faultstring)
	{
		// ksoap2's getMessage returns the faultstring alone, not this pair.
		super(faultcode + ": " + faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
