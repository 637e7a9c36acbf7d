/*
 * Gson model for a response whose Domain array is read into a list of DomainItem.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DomainListResponse {
	
	@SerializedName("Domain")
	ArrayList<DomainItem> domains;

	/**
	 * Null when the JSON had no Domain key, because Gson then leaves the field unset.
	 */
	public ArrayList<DomainItem> getDomains() {
		return domains;
	}

	public void setDomains(ArrayList<DomainItem> domains) {
		this.domains = domains;
	}
}
