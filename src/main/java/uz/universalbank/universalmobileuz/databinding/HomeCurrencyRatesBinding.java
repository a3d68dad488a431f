/*
 * Binds the home_currency_rates layout by finding its child views by id and keeping typed
 * references in public final fields. Both inflate overloads build the view tree and end in bind.
 * bind checks each id in turn and either builds the object or throws, naming the first missing id.
 * The father field and getRoot return the same ConstraintLayout.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class HomeCurrencyRatesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewRegular buy;

    @NonNull
    public final TextViewRegular centralBank;

    @NonNull
    public final RecyclerView currencyRatesList;

    @NonNull
    public final TextViewRegular currencyText;

    /**
     * Not a separate view: bind fills it by casting rootView, so it is the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final TextViewRegular sell;

    @NonNull
    public final LinearLayoutCompat top;

    private HomeCurrencyRatesBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewRegular buy,
            @NonNull TextViewRegular centralBank, @NonNull RecyclerView currencyRatesList,
            @NonNull TextViewRegular currencyText, @NonNull ConstraintLayout father,
            @NonNull TextViewRegular sell, @NonNull LinearLayoutCompat top) {
        this.rootView = rootView;
        this.buy = buy;
        this.centralBank = centralBank;
        this.currencyRatesList = currencyRatesList;
        this.currencyText = currencyText;
        this.father = father;
        this.sell = sell;
        this.top = top;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCurrencyRatesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCurrencyRatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params of the parent's type. Attaching
        // is always false here and done by addView below, so the root, not the parent, is what
        // gets bound. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.home_currency_rates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCurrencyRatesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the absent view; lookups run in field order, so the first one missing is
        // reported.
        missingId:
        {
            id = R.id.buy;
            TextViewRegular buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.central_bank;
            TextViewRegular centralBank = ViewBindings.findChildViewById(rootView, id);
            if (centralBank == null) {
                break missingId;
            }

            id = R.id.currency_rates_list;
            RecyclerView currencyRatesList = ViewBindings.findChildViewById(rootView, id);
            if (currencyRatesList == null) {
                break missingId;
            }

            id = R.id.currency_text;
            TextViewRegular currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            // The child search looks only below rootView, so the root's own view is taken by cast;
            // a root of another type throws ClassCastException.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.sell;
            TextViewRegular sell = ViewBindings.findChildViewById(rootView, id);
            if (sell == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayoutCompat top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new HomeCurrencyRatesBinding((ConstraintLayout) rootView, buy, centralBank, currencyRatesList, currencyText, father, sell, top);
        }
        // getResourceName turns the int id into its package:type/entry form, so a missing sell
        // view yields a message ending in id/sell.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
