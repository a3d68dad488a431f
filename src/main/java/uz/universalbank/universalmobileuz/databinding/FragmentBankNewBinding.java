/*
 * Gives typed access to the views of the fragment_bank_new layout, whose root is a ScrollView
 * holding an app bar, a title and a set of tappable cards and rows. Both inflate overloads create
 * the view tree and pass it to bind. bind fetches every required child in a fixed order and builds
 * the binding only when all of them are present. If any child is absent, it throws with the name
 * of the first id that failed. Callers then reach the views through the public final fields and
 * the ScrollView through getRoot.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentBankNewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextViewRegular appName;

    @NonNull
    public final CardView cardConverion;

    @NonNull
    public final CardView cardDeposit;

    @NonNull
    public final CardView cardLoans;

    /**
     * Several "card" fields such as this one are LinearLayoutCompat rather than CardView, so the
     * layout element behind each id must match the declared type.
     */
    @NonNull
    public final LinearLayoutCompat cardMonitoring;

    @NonNull
    public final CardView cardQrPayment;

    @NonNull
    public final LinearLayoutCompat cardTemplate;

    @NonNull
    public final CardView cardTransfer;

    @NonNull
    public final LinearLayoutCompat connectSms;

    /**
     * Unlike the root, this is a LinearLayoutCompat found inside the ScrollView, so bind looks it
     * up like any other child.
     */
    @NonNull
    public final LinearLayoutCompat father;

    @NonNull
    public final CardView moneyTransfers;

    @NonNull
    public final CardView paymentHistory;

    @NonNull
    public final LinearLayoutCompat savedChecks;

    @NonNull
    public final CardView toBankAccount;

    @NonNull
    public final Toolbar toolbar;

    private FragmentBankNewBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appBar,
                                   @NonNull TextViewRegular appName, @NonNull CardView cardConverion,
                                   @NonNull CardView cardDeposit, @NonNull CardView cardLoans,
                                   @NonNull LinearLayoutCompat cardMonitoring,
                                   @NonNull CardView cardQrPayment,
                                   @NonNull LinearLayoutCompat cardTemplate,
                                   @NonNull CardView cardTransfer,
                                   @NonNull LinearLayoutCompat connectSms,
                                   @NonNull LinearLayoutCompat father,
                                   @NonNull CardView moneyTransfers,
                                   @NonNull CardView paymentHistory,
                                   @NonNull LinearLayoutCompat savedChecks,
                                   @NonNull CardView toBankAccount, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appName = appName;
        this.cardConverion = cardConverion;
        this.cardDeposit = cardDeposit;
        this.cardLoans = cardLoans;
        this.cardMonitoring = cardMonitoring;
        this.cardQrPayment = cardQrPayment;
        this.cardTemplate = cardTemplate;
        this.cardTransfer = cardTransfer;
        this.connectSms = connectSms;
        this.father = father;
        this.moneyTransfers = moneyTransfers;
        this.paymentHistory = paymentHistory;
        this.savedChecks = savedChecks;
        this.toBankAccount = toBankAccount;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent but is told not to attach, so parent only decides the layout
     * parameters; the view is added afterwards only when attachToParent is true, which then
     * requires a non-null parent.
     */
    @NonNull
    public static FragmentBankNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bank_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView has to be the ScrollView from fragment_bank_new; any other root type makes the
     * final cast throw ClassCastException.
     */
    @NonNull
    public static FragmentBankNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception.
        int id;
        // Each lookup first stores its id and then breaks out on null, so the failure path always
        // knows which lookup failed. Lookups run in a fixed order, so if both app_name and
        // to_bank_account are absent, only app_name is reported.
        missingId:
        {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_name;
            // findChildViewById returns whatever type the assignment asks for, so a view of the
            // wrong class under this id fails here with ClassCastException rather than through the
            // missing-view path.
            TextViewRegular appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.card_converion;
            CardView cardConverion = ViewBindings.findChildViewById(rootView, id);
            if (cardConverion == null) {
                break missingId;
            }

            id = R.id.card_deposit;
            CardView cardDeposit = ViewBindings.findChildViewById(rootView, id);
            if (cardDeposit == null) {
                break missingId;
            }

            id = R.id.card_loans;
            CardView cardLoans = ViewBindings.findChildViewById(rootView, id);
            if (cardLoans == null) {
                break missingId;
            }

            id = R.id.card_monitoring;
            // The cast to LinearLayoutCompat happens on assignment; the layout must use that class
            // for card_monitoring, and the same holds for card_template, connect_sms, father and
            // saved_checks.
            LinearLayoutCompat cardMonitoring = ViewBindings.findChildViewById(rootView, id);
            if (cardMonitoring == null) {
                break missingId;
            }

            id = R.id.card_qr_payment;
            CardView cardQrPayment = ViewBindings.findChildViewById(rootView, id);
            if (cardQrPayment == null) {
                break missingId;
            }

            id = R.id.card_template;
            LinearLayoutCompat cardTemplate = ViewBindings.findChildViewById(rootView, id);
            if (cardTemplate == null) {
                break missingId;
            }

            id = R.id.card_transfer;
            CardView cardTransfer = ViewBindings.findChildViewById(rootView, id);
            if (cardTransfer == null) {
                break missingId;
            }

            id = R.id.connect_sms;
            LinearLayoutCompat connectSms = ViewBindings.findChildViewById(rootView, id);
            if (connectSms == null) {
                break missingId;
            }

            id = R.id.father;
            LinearLayoutCompat father = ViewBindings.findChildViewById(rootView, id);
            if (father == null) {
                break missingId;
            }

            id = R.id.money_transfers;
            CardView moneyTransfers = ViewBindings.findChildViewById(rootView, id);
            if (moneyTransfers == null) {
                break missingId;
            }

            id = R.id.payment_history;
            CardView paymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (paymentHistory == null) {
                break missingId;
            }

            id = R.id.saved_checks;
            LinearLayoutCompat savedChecks = ViewBindings.findChildViewById(rootView, id);
            if (savedChecks == null) {
                break missingId;
            }

            id = R.id.to_bank_account;
            CardView toBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (toBankAccount == null) {
                break missingId;
            }

            // The toolbar id is taken from the barcode library's R class rather than the app's
            // own, so the layout must reference that resource for this lookup to succeed.
            id = info.androidhive.barcode.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only the root is cast explicitly, and this is reached only after all sixteen child
            // lookups returned non-null.
            return new FragmentBankNewBinding((ScrollView) rootView, appBar, appName, cardConverion,
                    cardDeposit, cardLoans, cardMonitoring, cardQrPayment, cardTemplate, cardTransfer,
                    connectSms, father, moneyTransfers, paymentHistory, savedChecks, toBankAccount,
                    toolbar);
        }
        // The message is built from the resource name of the id that failed, in package:type/entry
        // form, for example ending in id/card_loans when that card is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
