/*
 * Holds the home screen's card data as LiveData and derives grouped card lists and per-currency
 * totals from a card list. updateCards posts the full list, then builds the filtered lists.
 * updateBalance posts the sums and counts. All writes use postValue, so callers may run on any
 * thread, and observers get the values later on the main thread.
 */
package uz.universalbank.universalmobileuz.ui.activities.home_activity

import androidx.lifecycle.MutableLiveData

import uz.universalbank.universalmobileuz.base.models.Card

class HomeRepo {
    var cards = MutableLiveData<List<Card>>()
    var uzcards = MutableLiveData<List<Card>>()
    var visaCards = MutableLiveData<List<Card>>()
    var universalBankCards = MutableLiveData<List<Card>>()
    var uzs = MutableLiveData<Double>()
    var usd = MutableLiveData<Double>()
    var xUzs = MutableLiveData<Int>()
    var xUsd = MutableLiveData<Int>()

    fun updateCards(cards: List<Card>) {
        this.cards.postValue(cards)
        buildLists(cards)
    }

    /**
     * Example: balances of 100.0 UZS, 5.0 USD and 2.0 EUR give uzs=100.0 and xUzs=1, then usd=7.0
     * and xUsd=2. An empty list posts zeros.
     */
    fun updateBalance(cards: List<Card>) {
        val length: Int = cards.size
        var uzs: Double = 0.0
        var usd: Double = 0.0
        var usdCount = 0
        var uzsCount = 0

        // Every card that is not in UZS is counted towards the USD totals
        for (i in 0 until length) {
            if (cards[i].currencyChar == "UZS") {
                uzsCount += 1
                uzs += cards[i].balance
            } else {
                usdCount += 1
                usd += cards[i].balance
            }
        }

        this.xUzs.postValue(uzsCount)
        this.xUsd.postValue(usdCount)
        this.uzs.postValue(uzs)
        this.usd.postValue(usd)
    }

    /**
     * The prefix check and the type check are independent, so a card can land in
     * universalBankCards and also in uzcards or visaCards. The else-if keeps uzcards and visaCards
     * disjoint, and a card of any other type goes to neither of them.
     */
    private fun buildLists(cards: List<Card>) {
        val uzcards = mutableListOf<Card>()
        val visaCards = mutableListOf<Card>()
        val uzsCards = mutableListOf<Card>()

        for (card in cards) {
            if (card.cardNumber.startsWith("860048") ||
                card.cardNumber.startsWith("986023") ||
                card.cardNumber.startsWith("626283") ||
                card.cardNumber.startsWith("5614")
            ) {
                uzsCards.add(card)
            }

            if (card.cardType == "SV" ||
                (card.cardType == "GL" && card.processingServerStatus != "2")
            ) {
                uzcards.add(card)
            } else if (card.cardType == "TET") {
                visaCards.add(card)
            }
        }
        this.uzcards.postValue(uzcards)
        this.visaCards.postValue(visaCards)
        this.universalBankCards.postValue(uzsCards)
    }

    /**
     * Only the four list holders are emptied. The balance and count holders keep their last posted
     * values.
     */
    fun clearCards() {
        this.cards.postValue(mutableListOf<Card>())
        this.uzcards.postValue(mutableListOf<Card>())
        this.visaCards.postValue(mutableListOf<Card>())
        this.universalBankCards.postValue(mutableListOf<Card>())
    }
}
