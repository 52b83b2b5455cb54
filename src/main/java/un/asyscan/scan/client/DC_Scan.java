/*
 * Registers the scan document's client rules in two steps. One overload adds the import and export
 * rules, the DOCUMENT_INIT rules and a DATA_VERIFY rule on DEC/COD. The other, which also needs
 * the visual document, adds the DOCUMENT_VERIFY and OPERATION_DONE rules.
 */
package un.asyscan.scan.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.client.rules.KR_Export;
import so.kernel.core.client.rules.KR_Import;

import un.asyscan.scan.D_Scan;
import un.asyscan.scan.client.rules.R_ChkAuthorised;
import un.asyscan.scan.client.rules.R_ChkDec;
import un.asyscan.scan.client.rules.R_ChkScanDoc;
import un.asyscan.scan.client.rules.R_EndOfTransaction;
import un.asyscan.scan.client.rules.R_Init_Document;

public class DC_Scan extends ClientDocument {
	/**
	 * method to initialize the rules
	 * @param doc
	 */
	void initRules(D_Scan doc) {
		// Each kernel rule is built with, and registered under, the same numeric event.
		doc.addRule(new KR_Import(doc, 2038), 2038);
		doc.addRule(new KR_Export(doc, 2039), 2039);
		doc.addRule(new R_ChkAuthorised(),
				KernelEventConstants.DOCUMENT_INIT);
		doc.addRule(new R_Init_Document(),
				KernelEventConstants.DOCUMENT_INIT);
		doc.ds("DEC").de("COD").addRule(new R_ChkDec(doc),
				KernelEventConstants.DATA_VERIFY);
	}

	/**
	 * method to initialize the rules
	 * @param doc
	 * @param vDoc
	 */
	void initRules(D_Scan doc, VD_Scan vDoc) {
		doc.addRule(new R_ChkScanDoc(doc, vDoc),
				KernelEventConstants.DOCUMENT_VERIFY);
		doc.addRule(new R_EndOfTransaction(vDoc),
				KernelEventConstants.OPERATION_DONE);
	}
}
