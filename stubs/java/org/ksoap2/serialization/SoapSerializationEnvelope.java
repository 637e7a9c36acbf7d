/*
 * Small replacement for ksoap2 (ksoap2-android), which no registry serves: the envelope with the
 * .NET and implicit-type switches that HttpTransportSE honours when it writes the request.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope
{
	/** Write the request's properties in the method's namespace, as .NET services expect. */
	public boolean dotNet;
	/** Leave out the xsi:type attributes of the properties. */
	public boolean implicitTypes;

	public SoapSerializationEnvelope(int version)
	{
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject)
	{
		bodyOut = soapObject;
	}
}
