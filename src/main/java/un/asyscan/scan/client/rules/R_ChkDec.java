/*
 * Validates a declarant code entered in a field and fills in the declarant name. It builds a
 * request set with the document language, the code and a reference date, and sends it to the
 * server. From the reply it either reports an error on the field or writes the name into the
 * field's parent set and locks it. Nothing happens during the View operation or when the field is
 * empty.
 */
package un.asyscan.scan.client.rules;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asyscan.scan.D_Scan;
import un.broker.sharedUtils.ServerDate;

/**
 *
 * Rule to check the declarant code and fill in the declarant name
 *
 */

public class R_ChkDec extends Rule {

  private D_Scan doc;

  public R_ChkDec(D_Scan sad) {
    doc=doc;
  }
  public void apply(KernelEvent e) {
    DataField d=e.getDataField();
    doc = (D_Scan)d.getDocument();
    if("View".equals(d.getDocument().getStartedOperation().getName())){return ;}

    DataSet ds = d.getParent();

    if (!d.isEnabled()){
      if(d.getContent()==null || d.getContentString().trim().equals("")){return;}
    }else{
      if (d.getContent()==null|| d.getContentString().trim().equals("")) {return;}
    }

    DataSet source = new DataSet();

    // LNG is trimmed and becomes an empty string when the document has no language, so the request
    // always carries the key.
    source.add("LNG").tryToSetContent(doc.de("LNG").getString("").trim());
    source.add("COD");
    source.de("COD").copyFrom(d);
    source.add("DAT");
    // Formatting the server date as dd/MM/yyyy and parsing it back keeps only the day, so DAT
    // holds that day at midnight.
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    // An empty WDE falls back to the server date; otherwise the document's own WDE is sent
    // unchanged.
    if (doc.de("WDE").getContent() == null) {
      try {
        ServerDate s_date= new ServerDate();
        s_date.initServerDate(doc, e);
        source.de("DAT").tryToSetContent(formatter.parse(formatter.format(s_date)));
      } catch (Exception e1){}
    } else {
      source.de("DAT").tryToSetContent(doc.de("WDE").getContent());
    }

    TransactionEvent te =   doc.applyMiddleEvent(
        1033,
        source);

    // A thrown exception and a missing result are both reported as the same system error.
    if (te.getException()!=null || te.getResult()==null){
      setError(d, lng("System error: Server exception in rule un.asyscan.scan.client.rules.R_ChkDec"), e);
    }else{
      if (te.getResult().de("NAM")==null) {
        setError(d,lng("Declarant code incorrect"));
      }else {
        // A missing STA counts as not active, so the code is then reported as suspended.
        if (te.getResult().de("STA")!=null && te.getResult().de("STA").getBoolean(false)) {
        DataSet result= te.getResult();
        ds.de("NAM").tryToSetContent(result.de("NAM").getString(""));
        // OWN takes the declarant code only while it is still empty; an existing owner is kept.
        if (ds.getDocument().de("OWN").getString("").equals("")){
          ds.getDocument().de("OWN").tryToSetContent(d.getString(""));
        }
            ds.de("NAM").changeOriginalContent();
            ds.de("NAM").setEnabled(false);
          } else{setError(d,lng("Declarant is suspended"));
          }
        }
      }
  }
  private static String lng(String property) {
    return IntlObj.createMessage("un.asyscan", property);
  }
}
