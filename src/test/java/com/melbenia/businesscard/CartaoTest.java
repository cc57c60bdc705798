package com.melbenia.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.melbenia.businesscard.Entidades.Cartao;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartaoTest {
    @Test
    public void savedCardComesBackFromTheCardListQuery() {
        Cartao card = new Cartao();
        card.setNomeCartao("Work");
        card.setNome("Ana");
        card.setIdModelo(7);
        card.salvar();

        // Only one card is saved, so the list holds exactly that card. salvar must also set
        // ultima_atualizacao, which the last assertion checks.
        List<Cartao> cards = SugarRecord.findWithQuery(Cartao.class, "Select * from Cartao ORDER BY ultima_atualizacao");
        assertEquals(1, cards.size());
        Cartao stored = cards.get(0);
        assertEquals(card.getId(), stored.getId());
        assertEquals("Work", stored.getNomeCartao());
        assertEquals("Ana", stored.getNome());
        assertEquals(7, stored.getIdModelo());
        assertNotNull(stored.getUltimaAtualizacao());
    }
}
