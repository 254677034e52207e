/*
 * Maps Android layout resource ids and root-view tags to concrete data binding classes for the 33
 * fragment layouts listed here. A request arrives with an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP
 * turns it into a local number from 1 to 33, and getDataBinder switches on that number, checks the
 * root view's tag string and constructs the matching *BindingImpl. Two nested holder classes
 * supply the other lookups: tag string to R.layout id, and binding variable id to its name. All
 * tables are static and are filled once in static initializers, so instances carry no state, and
 * collectDependencies hands back one further mapper from the base adapters library.
 */
package by.com.bratetra.facesim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.databinding.FragmentActivationEsimBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentAddressScanBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentBadActivationBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentBarScanBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentChangeSimBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentCheckEsimBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentChooseBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentChooseHelpBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentConfigureEsimBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentEsimTariffBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentFaceScanBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentMaintenanceBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentNumberPaymentBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentOccupationBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentOfferBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPaidNumberConfirmationBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPassScanBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPortationApplicationBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPreAddressBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPreAgreementBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPreBarScanBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPreChangeSimBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPreFaceScanBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentPrePassportScanBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentSecondTabBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentSelectNumberBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentSelectPaidNumberBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentSignatureBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentSmsVerificationBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentStartBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentStartPageBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentWaitCheckBindingImpl;
import by.com.bratetra.facesim.databinding.FragmentWaitingActivationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. Each override answers one kind of lookup from static
 * tables, and nothing in this class writes to those tables after their static blocks have run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder relies on 0 meaning an unknown layout, so no constant may be 0, each must
   * be unique, and each needs its own case in the switch.
   */
  private static final int LAYOUT_FRAGMENTACTIVATIONESIM = 1;

  private static final int LAYOUT_FRAGMENTADDRESSSCAN = 2;

  private static final int LAYOUT_FRAGMENTBADACTIVATION = 3;

  private static final int LAYOUT_FRAGMENTBARSCAN = 4;

  private static final int LAYOUT_FRAGMENTCHANGESIM = 5;

  private static final int LAYOUT_FRAGMENTCHECKESIM = 6;

  private static final int LAYOUT_FRAGMENTCHOOSE = 7;

  private static final int LAYOUT_FRAGMENTCHOOSEHELP = 8;

  private static final int LAYOUT_FRAGMENTCONFIGUREESIM = 9;

  private static final int LAYOUT_FRAGMENTESIMTARIFF = 10;

  private static final int LAYOUT_FRAGMENTFACESCAN = 11;

  private static final int LAYOUT_FRAGMENTMAINTENANCE = 12;

  private static final int LAYOUT_FRAGMENTNUMBERPAYMENT = 13;

  private static final int LAYOUT_FRAGMENTOCCUPATION = 14;

  private static final int LAYOUT_FRAGMENTOFFER = 15;

  private static final int LAYOUT_FRAGMENTPAIDNUMBERCONFIRMATION = 16;

  private static final int LAYOUT_FRAGMENTPASSSCAN = 17;

  private static final int LAYOUT_FRAGMENTPORTATIONAPPLICATION = 18;

  private static final int LAYOUT_FRAGMENTPREADDRESS = 19;

  private static final int LAYOUT_FRAGMENTPREAGREEMENT = 20;

  private static final int LAYOUT_FRAGMENTPREBARSCAN = 21;

  private static final int LAYOUT_FRAGMENTPRECHANGESIM = 22;

  private static final int LAYOUT_FRAGMENTPREFACESCAN = 23;

  private static final int LAYOUT_FRAGMENTPREPASSPORTSCAN = 24;

  private static final int LAYOUT_FRAGMENTSECONDTAB = 25;

  private static final int LAYOUT_FRAGMENTSELECTNUMBER = 26;

  private static final int LAYOUT_FRAGMENTSELECTPAIDNUMBER = 27;

  private static final int LAYOUT_FRAGMENTSIGNATURE = 28;

  private static final int LAYOUT_FRAGMENTSMSVERIFICATION = 29;

  private static final int LAYOUT_FRAGMENTSTART = 30;

  private static final int LAYOUT_FRAGMENTSTARTPAGE = 31;

  private static final int LAYOUT_FRAGMENTWAITCHECK = 32;

  private static final int LAYOUT_FRAGMENTWAITINGACTIVATION = 33;

  /**
   * Maps R.layout ids to the local numbers above. The initial capacity of 33 equals the number of
   * entries put below, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Adding a layout needs four matching edits: a new constant, a put here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. If the case is left out, getDataBinder
    // returns null for that layout without throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_activation_esim, LAYOUT_FRAGMENTACTIVATIONESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_address_scan, LAYOUT_FRAGMENTADDRESSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_bad_activation, LAYOUT_FRAGMENTBADACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_bar_scan, LAYOUT_FRAGMENTBARSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_change_sim, LAYOUT_FRAGMENTCHANGESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_check_esim, LAYOUT_FRAGMENTCHECKESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_choose, LAYOUT_FRAGMENTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_choose_help, LAYOUT_FRAGMENTCHOOSEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_configure_esim, LAYOUT_FRAGMENTCONFIGUREESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_esim_tariff, LAYOUT_FRAGMENTESIMTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_face_scan, LAYOUT_FRAGMENTFACESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_number_payment, LAYOUT_FRAGMENTNUMBERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_occupation, LAYOUT_FRAGMENTOCCUPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_paid_number_confirmation, LAYOUT_FRAGMENTPAIDNUMBERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_pass_scan, LAYOUT_FRAGMENTPASSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_portation_application, LAYOUT_FRAGMENTPORTATIONAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_pre_address, LAYOUT_FRAGMENTPREADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_pre_agreement, LAYOUT_FRAGMENTPREAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_pre_bar_scan, LAYOUT_FRAGMENTPREBARSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_pre_change_sim, LAYOUT_FRAGMENTPRECHANGESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_pre_face_scan, LAYOUT_FRAGMENTPREFACESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_pre_passport_scan, LAYOUT_FRAGMENTPREPASSPORTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_second_tab, LAYOUT_FRAGMENTSECONDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_select_number, LAYOUT_FRAGMENTSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_select_paid_number, LAYOUT_FRAGMENTSELECTPAIDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_signature, LAYOUT_FRAGMENTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_sms_verification, LAYOUT_FRAGMENTSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_start_page, LAYOUT_FRAGMENTSTARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_wait_check, LAYOUT_FRAGMENTWAITCHECK);
    // With this last put the table holds 33 entries, one per constant, each mapped from a distinct
    // R.layout field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(by.com.bratetra.facesim.R.layout.fragment_waiting_activation, LAYOUT_FRAGMENTWAITINGACTIVATION);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in this mapper's
   * table. Trace: R.layout.fragment_offer looks up to 15, case LAYOUT_FRAGMENTOFFER runs, and a
   * root tag of "layout/fragment_offer_0" yields a new FragmentOfferBindingImpl built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put comes back as 0, the default value of SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an id not in the table the tag is never read, so a view without a tag simply yields null
    // rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout it came from. It is compared below with
      // String.equals, so a tag that is not a String fails every case and throws
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case,
      // and each case either returns or throws, so a positive number never falls out of the
      // switch.
      switch(localizedLayoutId) {
        // Each case compares the tag with the exact string registered for the same layout in
        // InnerLayoutIdLookup, so the two spellings must stay identical.
        case  LAYOUT_FRAGMENTACTIVATIONESIM: {
          if ("layout/fragment_activation_esim_0".equals(tag)) {
            // A new binding object is built on every call with the caller's component and view.
            // The mapper keeps no reference to it.
            return new FragmentActivationEsimBindingImpl(component, view);
          }
          // A mismatch, such as tag "layout/fragment_start_0" for fragment_activation_esim, throws
          // with the message "The tag for fragment_activation_esim is invalid. Received:
          // layout/fragment_start_0". Every case below follows the same pattern.
          throw new IllegalArgumentException("The tag for fragment_activation_esim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSSCAN: {
          if ("layout/fragment_address_scan_0".equals(tag)) {
            return new FragmentAddressScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBADACTIVATION: {
          if ("layout/fragment_bad_activation_0".equals(tag)) {
            return new FragmentBadActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bad_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARSCAN: {
          if ("layout/fragment_bar_scan_0".equals(tag)) {
            return new FragmentBarScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bar_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGESIM: {
          if ("layout/fragment_change_sim_0".equals(tag)) {
            return new FragmentChangeSimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKESIM: {
          if ("layout/fragment_check_esim_0".equals(tag)) {
            return new FragmentCheckEsimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_esim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSE: {
          if ("layout/fragment_choose_0".equals(tag)) {
            return new FragmentChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEHELP: {
          if ("layout/fragment_choose_help_0".equals(tag)) {
            return new FragmentChooseHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGUREESIM: {
          if ("layout/fragment_configure_esim_0".equals(tag)) {
            return new FragmentConfigureEsimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_esim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESIMTARIFF: {
          if ("layout/fragment_esim_tariff_0".equals(tag)) {
            return new FragmentEsimTariffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_esim_tariff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACESCAN: {
          if ("layout/fragment_face_scan_0".equals(tag)) {
            return new FragmentFaceScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTENANCE: {
          if ("layout/fragment_maintenance_0".equals(tag)) {
            return new FragmentMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERPAYMENT: {
          if ("layout/fragment_number_payment_0".equals(tag)) {
            return new FragmentNumberPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCCUPATION: {
          if ("layout/fragment_occupation_0".equals(tag)) {
            return new FragmentOccupationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occupation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAIDNUMBERCONFIRMATION: {
          if ("layout/fragment_paid_number_confirmation_0".equals(tag)) {
            return new FragmentPaidNumberConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paid_number_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSSCAN: {
          if ("layout/fragment_pass_scan_0".equals(tag)) {
            return new FragmentPassScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTATIONAPPLICATION: {
          if ("layout/fragment_portation_application_0".equals(tag)) {
            return new FragmentPortationApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portation_application is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREADDRESS: {
          if ("layout/fragment_pre_address_0".equals(tag)) {
            return new FragmentPreAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREAGREEMENT: {
          if ("layout/fragment_pre_agreement_0".equals(tag)) {
            return new FragmentPreAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREBARSCAN: {
          if ("layout/fragment_pre_bar_scan_0".equals(tag)) {
            return new FragmentPreBarScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_bar_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRECHANGESIM: {
          if ("layout/fragment_pre_change_sim_0".equals(tag)) {
            return new FragmentPreChangeSimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_change_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREFACESCAN: {
          if ("layout/fragment_pre_face_scan_0".equals(tag)) {
            return new FragmentPreFaceScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_face_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPASSPORTSCAN: {
          if ("layout/fragment_pre_passport_scan_0".equals(tag)) {
            return new FragmentPrePassportScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_passport_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDTAB: {
          if ("layout/fragment_second_tab_0".equals(tag)) {
            return new FragmentSecondTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTNUMBER: {
          if ("layout/fragment_select_number_0".equals(tag)) {
            return new FragmentSelectNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAIDNUMBER: {
          if ("layout/fragment_select_paid_number_0".equals(tag)) {
            return new FragmentSelectPaidNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_paid_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNATURE: {
          if ("layout/fragment_signature_0".equals(tag)) {
            return new FragmentSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSVERIFICATION: {
          if ("layout/fragment_sms_verification_0".equals(tag)) {
            return new FragmentSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTPAGE: {
          if ("layout/fragment_start_page_0".equals(tag)) {
            return new FragmentStartPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITCHECK: {
          if ("layout/fragment_wait_check_0".equals(tag)) {
            return new FragmentWaitCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_check is invalid. Received: " + tag);
        }
        // Local number 33 is the highest value in the table, so this is the last case the switch
        // can reach.
        case  LAYOUT_FRAGMENTWAITINGACTIVATION: {
          if ("layout/fragment_waiting_activation_0".equals(tag)) {
            return new FragmentWaitingActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_activation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout has no entry in this mapper.
    return null;
  }

  /**
   * Multi-root variant. It checks only the first view's tag and returns null for every input, so
   * none of the layouts above is built through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids a
    // NullPointerException or an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A 0 result skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any further views in the array are ignored.
      final Object tag = views[0].getTag();
      // For a known layout, a null tag on the first view throws, even though every other path in
      // this method returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Like INTERNAL_LAYOUT_ID_LOOKUP, it uses 0
   * as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly. The map holds no null key, so looking it up would give the
    // same result.
    if (tag == null) {
      return 0;
    }
    // This first access loads InnerLayoutIdLookup and runs its static block, so the map is built
    // only when a tag is first resolved. Example: "layout/fragment_signature_0" gives
    // R.layout.fragment_signature, while "layout/fragment_signature_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, for example 2 to "has_result". Ids outside 0 to 4
   * return null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. Here that is only the base adapters
   * mapper from the data binding library, in a list sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; this class does not cache it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for variable names. Java initializes it, and runs its static block, only on its
   * first access from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five keys put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", and the names at 1 to 4 follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "has_load");
      sKeys.put(2, "has_result");
      sKeys.put(3, "has_save");
      sKeys.put(4, "path_is_gone");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is initialized
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 33 gives a table of 64 buckets
     * and a resize threshold of 48, so the 33 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is the same string getDataBinder accepts for that layout. So for a view carrying
      // one of these tags, passing getLayoutId(tag) to getDataBinder succeeds rather than
      // throwing.
      sKeys.put("layout/fragment_activation_esim_0", by.com.bratetra.facesim.R.layout.fragment_activation_esim);
      sKeys.put("layout/fragment_address_scan_0", by.com.bratetra.facesim.R.layout.fragment_address_scan);
      sKeys.put("layout/fragment_bad_activation_0", by.com.bratetra.facesim.R.layout.fragment_bad_activation);
      sKeys.put("layout/fragment_bar_scan_0", by.com.bratetra.facesim.R.layout.fragment_bar_scan);
      sKeys.put("layout/fragment_change_sim_0", by.com.bratetra.facesim.R.layout.fragment_change_sim);
      sKeys.put("layout/fragment_check_esim_0", by.com.bratetra.facesim.R.layout.fragment_check_esim);
      sKeys.put("layout/fragment_choose_0", by.com.bratetra.facesim.R.layout.fragment_choose);
      sKeys.put("layout/fragment_choose_help_0", by.com.bratetra.facesim.R.layout.fragment_choose_help);
      sKeys.put("layout/fragment_configure_esim_0", by.com.bratetra.facesim.R.layout.fragment_configure_esim);
      sKeys.put("layout/fragment_esim_tariff_0", by.com.bratetra.facesim.R.layout.fragment_esim_tariff);
      sKeys.put("layout/fragment_face_scan_0", by.com.bratetra.facesim.R.layout.fragment_face_scan);
      sKeys.put("layout/fragment_maintenance_0", by.com.bratetra.facesim.R.layout.fragment_maintenance);
      sKeys.put("layout/fragment_number_payment_0", by.com.bratetra.facesim.R.layout.fragment_number_payment);
      sKeys.put("layout/fragment_occupation_0", by.com.bratetra.facesim.R.layout.fragment_occupation);
      sKeys.put("layout/fragment_offer_0", by.com.bratetra.facesim.R.layout.fragment_offer);
      sKeys.put("layout/fragment_paid_number_confirmation_0", by.com.bratetra.facesim.R.layout.fragment_paid_number_confirmation);
      sKeys.put("layout/fragment_pass_scan_0", by.com.bratetra.facesim.R.layout.fragment_pass_scan);
      sKeys.put("layout/fragment_portation_application_0", by.com.bratetra.facesim.R.layout.fragment_portation_application);
      sKeys.put("layout/fragment_pre_address_0", by.com.bratetra.facesim.R.layout.fragment_pre_address);
      sKeys.put("layout/fragment_pre_agreement_0", by.com.bratetra.facesim.R.layout.fragment_pre_agreement);
      sKeys.put("layout/fragment_pre_bar_scan_0", by.com.bratetra.facesim.R.layout.fragment_pre_bar_scan);
      sKeys.put("layout/fragment_pre_change_sim_0", by.com.bratetra.facesim.R.layout.fragment_pre_change_sim);
      sKeys.put("layout/fragment_pre_face_scan_0", by.com.bratetra.facesim.R.layout.fragment_pre_face_scan);
      sKeys.put("layout/fragment_pre_passport_scan_0", by.com.bratetra.facesim.R.layout.fragment_pre_passport_scan);
      sKeys.put("layout/fragment_second_tab_0", by.com.bratetra.facesim.R.layout.fragment_second_tab);
      sKeys.put("layout/fragment_select_number_0", by.com.bratetra.facesim.R.layout.fragment_select_number);
      sKeys.put("layout/fragment_select_paid_number_0", by.com.bratetra.facesim.R.layout.fragment_select_paid_number);
      sKeys.put("layout/fragment_signature_0", by.com.bratetra.facesim.R.layout.fragment_signature);
      sKeys.put("layout/fragment_sms_verification_0", by.com.bratetra.facesim.R.layout.fragment_sms_verification);
      sKeys.put("layout/fragment_start_0", by.com.bratetra.facesim.R.layout.fragment_start);
      sKeys.put("layout/fragment_start_page_0", by.com.bratetra.facesim.R.layout.fragment_start_page);
      sKeys.put("layout/fragment_wait_check_0", by.com.bratetra.facesim.R.layout.fragment_wait_check);
      sKeys.put("layout/fragment_waiting_activation_0", by.com.bratetra.facesim.R.layout.fragment_waiting_activation);
    }
  }
}
