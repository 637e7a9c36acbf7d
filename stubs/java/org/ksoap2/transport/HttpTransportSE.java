/*
 * Small replacement for ksoap2 (ksoap2-android), which no registry serves: writes the SOAP 1.1
 * envelope of the request object, posts it with its SOAPAction over HttpURLConnection and parses
 * the reply body into envelope.bodyIn (a SoapObject, or a SoapFault for a fault).
 */
package org.ksoap2.transport;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE
{
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String url;
	/** Log the request and the reply. */
	public boolean debug;

	public HttpTransportSE(String url)
	{
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException
	{
		byte[] request = writeEnvelope(envelope).getBytes("UTF-8");
		// Debug logs here, while ksoap2's debug flag instead keeps requestDump and responseDump
		// strings on the transport.
		if (debug)
			Log.d("HttpTransportSE", "POST " + url + "\n" + new String(request, "UTF-8"));
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream out = conn.getOutputStream();
			out.write(request);
			out.close();
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null || (status >= 300 && status != 500))
				throw new IOException("HTTP " + status + " from " + url);
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1; )
				reply.write(buf, 0, n);
			in.close();
			if (debug)
				Log.d("HttpTransportSE", "HTTP " + status + "\n" + reply.toString("UTF-8"));
			envelope.bodyIn = readBody(new ByteArrayInputStream(reply.toByteArray()));
		}
		catch (XmlPullParserException e)
		{
			// XML errors reach the caller as IOException here, while ksoap2's call declares and
			// throws XmlPullParserException itself.
			throw new IOException("Bad SOAP reply from " + url + ": " + e.getMessage(), e);
		}
		finally
		{
			conn.disconnect();
		}
	}

	private static String writeEnvelope(SoapEnvelope envelope)
	{
		boolean dotNet = false, implicitTypes = false;
		if (envelope instanceof SoapSerializationEnvelope)
		{
			dotNet = ((SoapSerializationEnvelope) envelope).dotNet;
			implicitTypes = ((SoapSerializationEnvelope) envelope).implicitTypes;
		}
		SoapObject body = (SoapObject) envelope.bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:soap=\"").append(ENV)
				.append("\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
		// .NET: the properties inherit the method's namespace; otherwise they stay unqualified.
		String tag = dotNet ? body.getName() : "n0:" + body.getName();
		sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(body.getNamespace())).append("\">");
		for (int i = 0; i < body.getPropertyCount(); i++)
		{
			String name = body.getPropertyName(i);
			Object value = body.getProperty(i);
			sb.append('<').append(name);
			if (value == null)
				sb.append(" i:nil=\"true\" />");
			else
			{
				if (!implicitTypes)
					sb.append(" i:type=\"d:").append(value instanceof Integer ? "int" : value instanceof Long ? "long" : value instanceof Boolean ? "boolean" : "string").append('"');
				sb.append('>').append(escape(value.toString())).append("</").append(name).append('>');
			}
		}
		return sb.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
	}

	private static String escape(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The first element of the reply's Body: a SoapFault if it is a Fault, otherwise a SoapObject. */
	private static Object readBody(InputStream in) throws XmlPullParserException, IOException
	{
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser p = factory.newPullParser();
		p.setInput(in, null);
		while (p.next() != XmlPullParser.END_DOCUMENT)
		{
			if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName()) && ENV.equals(p.getNamespace()))
			{
				if (p.nextTag() != XmlPullParser.START_TAG)
					break;
				SoapObject first = new SoapObject(p.getNamespace(), p.getName());
				readElement(p, first);
				if ("Fault".equals(first.getName()) && ENV.equals(first.getNamespace()))
					return new SoapFault(property(first, "faultcode"), property(first, "faultstring"));
				return first;
			}
		}
		throw new XmlPullParserException("no element in a soap:Body");
	}

	/** Adds the element's child elements to target (text as String, elements as SoapObject); returns its text. */
	private static String readElement(XmlPullParser p, SoapObject target) throws XmlPullParserException, IOException
	{
		StringBuilder text = new StringBuilder();
		while (p.next() != XmlPullParser.END_TAG)
		{
			if (p.getEventType() == XmlPullParser.START_TAG)
			{
				SoapObject child = new SoapObject(p.getNamespace(), p.getName());
				String childText = readElement(p, child);
				target.addProperty(child.getName(), child.getPropertyCount() > 0 ? child : childText);
			}
			else if (p.getEventType() == XmlPullParser.TEXT)
				text.append(p.getText());
		}
		return text.toString();
	}

	private static String property(SoapObject o, String name)
	{
		for (int i = 0; i < o.getPropertyCount(); i++)
			if (name.equals(o.getPropertyName(i)))
				return String.valueOf(o.getProperty(i));
		return null;
	}
}
