/*
 * Small replacement for ksoap2 (ksoap2-android), which no registry serves: the SOAP envelope,
 * holding the request object (bodyOut) and the parsed reply (bodyIn).
 */
package org.ksoap2;

public class SoapEnvelope
{
	public static final int VER11 = 110;

	public final int version;
	public Object bodyIn;
	public Object bodyOut;

	public SoapEnvelope(int version)
	{
		this.version = version;
	}
}
