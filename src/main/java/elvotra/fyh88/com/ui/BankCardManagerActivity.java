/*
 * Lists the user's bank cards and leads to adding or removing one. onCreate binds views and sets
 * up the RecyclerView and listeners, while loading happens in onStart, so the list is fetched
 * again each time the screen becomes visible, for example after returning from the add or delete
 * screens. init fetches the bank catalogue once into minfo, then requests the user's cards.
 * getMyBankList drops cards flagged as coming from certification and passes the rest, with the
 * catalogue, to the adapter. Tapping an item opens DeleteBankCardActivity with that card's details
 * and logo URL.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.BankCardManagerAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BankCardListEntity;
import elvotra.fyh88.com.entity.BanksEntity;

import java.util.ArrayList;

public class BankCardManagerActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.iv_add_new_card)
    Button ivAddNewCard;
    @BindView(R.id.rv_bank_card_manager)
    RecyclerView rvBankCardManager;

    private BankCardManagerAdapter bankCardManagerAdapter;

    /**
     * Bank catalogue cached for the activity's lifetime; null means not yet fetched, and a failed
     * fetch leaves it null so the next onStart retries.
     */
    private BanksEntity minfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_manager);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only on creation, so coming back from another screen refreshes
        // the cards.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        bankCardManagerAdapter = new BankCardManagerAdapter(this);
        rvBankCardManager.setHasFixedSize(true);
        rvBankCardManager.setLayoutManager(new LinearLayoutManager(this));
        rvBankCardManager.setAdapter(bankCardManagerAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAddNewCard.setOnClickListener(this);
        bankCardManagerAdapter.setOnItemClickListener(new BankCardManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(BankCardManagerActivity.this, DeleteBankCardActivity.class);
                // Passes the card at the tapped position and the logo URL the adapter resolved for
                // it.
                intent.putExtra("detail", bankCardManagerAdapter.getDatas(position));
                intent.putExtra("logoUrl", bankCardManagerAdapter.getLogoUrl(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        // The catalogue is fetched only while minfo is null; later starts skip straight to the
        // card list.
        if (minfo == null) {
            new RetrofitRequest<BanksEntity>(ApiRequest.getApiElvoTra(this).getBanks()).handRequest(new MsgCallBack<BanksEntity>() {
                @Override
                public void onResult(HttpMessage<BanksEntity> httpMessage) {
                    if (httpMessage.isSuccess()) {
                        minfo = httpMessage.obj;
                        // Cards are requested only after the catalogue arrives, because
                        // getMyBankList reads minfo.getBankList().
                        getMyBankList();
                    } else if (!TextUtils.isEmpty(httpMessage.message)) {
                        showTips(httpMessage.message);
                    }
                }
            });
        } else {
            getMyBankList();
        }


    }

    private void getMyBankList() {
        new RetrofitRequest<BankCardListEntity>(ApiRequest.getApiElvoTra(this).getBankCardList()).handRequest(new MsgCallBack<BankCardListEntity>() {
            @Override
            public void onResult(HttpMessage<BankCardListEntity> httpMessage) {
                if (httpMessage.isSuccess()) {
                    BankCardListEntity result = httpMessage.obj;
                    ArrayList<BankCardListEntity.BankCardListBean> bank = new ArrayList<>();
                    for (int i = 0; i < result.getBankCardList().size(); i++) {
                        // Keeps only cards not from certification; for example, three cards with
                        // one flagged leaves two in the list.
                        if (!result.getBankCardList().get(i).isIsFromCertification()) {
                            bank.add(result.getBankCardList().get(i));
                        }
                    }
                    // Clearing first makes a refresh replace the list rather than append to it.
                    bankCardManagerAdapter.clear();
                    bankCardManagerAdapter.addAll(bank, minfo.getBankList());

                } else if (!TextUtils.isEmpty(httpMessage.message)) {
                    showTips(httpMessage.message);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_add_new_card:
                Intent intent = new Intent(BankCardManagerActivity.this, AddNewBankCardActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
