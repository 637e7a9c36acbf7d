/*
 * Gson model for one domain entry that maps the JSON keys Id, Domain_Name and isActive onto
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DomainItem {
	
	@SerializedName("Id")
	int id;
	
	@SerializedName("Domain_Name")
	String domainName;
	
	@SerializedName("isActive")
	int active;

	/**
	 * Returns the int flag exactly as it came in the JSON, not a boolean, so callers have to
	 * compare it themselves.
	 */
	public int isActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	
	
}
